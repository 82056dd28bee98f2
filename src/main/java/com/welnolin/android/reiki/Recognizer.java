/*
 * Native bridge for recognizing document models. initializeRecognizer receives a list of model
 * identifiers. recognize then checks an Image against a list of candidate RecognizerModelEnum
 * values and returns a RecognizerModelEnum.
 */
package com.welnolin.android.reiki;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.RecognizerModelEnum;

import java.util.List;

public class Recognizer {

	public Recognizer() {
		
	}
	
	/**
	 * Declares only NativeException, while recognize can also throw ExpirationException.
	 */
	public native void initializeRecognizer(List<RecognizerModelEnum> mrzModels) throws NativeException;
	
	/**
	 * Detection des refs documentaires
	 * 
	 * @return Recognized model
	 * @throws NativeException 
	 * @throws ExpirationException 
	 */
	public native RecognizerModelEnum recognize(Image input, List<RecognizerModelEnum> ids) throws ExpirationException, NativeException;
}
