package com.welnolin.android.reiki;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.EdgeResult;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.RatioSetEnum;
import com.welnolin.android.reiki.utils.VerifyImageResult;

/**
 * Java wrapper for the native edge detection, verification, crop and conversion steps.
 */
public class SmartCrop {

	public SmartCrop() {
		
	}
	
	/**
	 * Loads native resources from factoryPath; call it before the other methods.
	 */
	public native void initialize(String factoryPath) throws NativeException;	
	
	/**
	 * computeEdges Calcul les bords de l'image.
	 * 
	 * @param image - Image l'image capturé contenant un ou deux documents
	 * @param ratioSet - RatioSetEnum Ratio à appliqué sur l'image
	 * 
	 * @return Résultat de la détection des bords via l'image
	 * @throws NativeException 
	 * @throws ExpirationException 
	 */
	public native EdgeResult computeEdges(Image image, RatioSetEnum ratioSet) throws ExpirationException, NativeException;
	
	/**
	 * verifyImage Effectue une vérification sur l'image capturé contenant le document
	 * 
	 * @param input Image contenant le document
	 * @param buffer Image stockée en interne (dans le framework) pour identifier le document préalablement capturé
	 * 
	 * @return IMAGE_OK si les deux images sont identiques
	 * @throws NativeException 
	 * @throws ExpirationException 
	 */
	public native VerifyImageResult verifyImage(Image input, Image buffer) throws ExpirationException, NativeException;
	
	/**
	 * Both crop methods take the corners from edgeResult, so that result must carry edge points
	 * and not come from the two-argument constructor, which leaves them null.
	 */
	public native Image cropImageWithCorrection(Image imageBuffer, EdgeResult edgeResult) throws NativeException;


	public native Image cropImage(Image imageBuffer, EdgeResult edgeResult) throws NativeException;
	
	public native Image rotateImage(Image image) throws NativeException;
		
	/**
	 * The debug flag is forwarded to the native side as is.
	 */
	public native Image convertImageToRGBA(Image image, boolean debug) throws NativeException;
			
	public native Image convertImageToYCrBr(Image image) throws NativeException;
	
	/**
	 * convertImageToRGBA sans mode debug
	 * 
	 */
	public Image convertImageToRGBA(Image image) throws NativeException {
		// Same conversion with debug turned off.
		return convertImageToRGBA(image, false);
	}
}
