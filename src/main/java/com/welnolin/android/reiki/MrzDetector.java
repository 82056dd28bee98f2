package com.welnolin.android.reiki;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.MrzInfo;
import com.welnolin.android.reiki.utils.Rect;

/**
 * Stateless Java wrapper; MRZ detection runs natively on each call.
 */
public class MrzDetector {

	public MrzDetector() {
		
	}

	/**
	 * DetectMrz Détéction de la MRZ contenu sur une image.
	 * 
	 * @param input - Image image contenant la MRZ 
	 * @param galleteRect - Rect position de la galette 
	 * 
	 * @return MrzInfo Contient les informations relative à la mrz détécté, les différents carractères de la MRZ, 
	 *         l'emplacement de la bande de mrz sur l'image & la validité de la MRZ
	 * @throws NativeException 
	 * @throws ExpirationException 
	 */
	public native MrzInfo detectMrz(Image input, Rect galleteRect) throws ExpirationException, NativeException;
}
