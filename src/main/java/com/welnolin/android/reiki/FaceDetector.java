package com.welnolin.android.reiki;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.FaceDetectorLevelEnum;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.Quad;

/**
 * Stateless Java wrapper; detection runs natively on each call.
 */
public class FaceDetector {

	public FaceDetector() {
		
	}
	
	/**
	 * DetectFace Détection du visage sur une image.
	 * 
	 * @param input - Image image contenant le visage du porteur
	 * @param level - FaceDetectorLevelEnum niveau de détection
	 * 
	 * @return Quad contenant les différents points du visage détecté
	 * @throws NativeException 
	 * @throws ExpirationException 
	 */
	public native Quad detectFace(Image input, FaceDetectorLevelEnum level) throws ExpirationException, NativeException;
}
