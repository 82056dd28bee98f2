/*
 * Command-line harness that reads a raw NV21 frame from essai.nv21 and wraps it as an unrotated
 * 1280x720 Image. It runs SmartCrop.computeEdges with RATIO_ID and then verifyImage, and prints
 * both statuses and the image metadata.
 */
package com.welnolin.android.reiki.tests;

import com.welnolin.android.etrace.utils.exceptions.ExpirationException;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.SmartCrop;
import com.welnolin.android.reiki.utils.EdgeResult;
import com.welnolin.android.reiki.utils.Image;
import com.welnolin.android.reiki.utils.RatioSetEnum;
import com.welnolin.android.reiki.utils.VerifyImageResult;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SmartCropTest {

	public static void main(String[] args) {		
		try {
			SmartCrop smartcrop = new SmartCrop();
			
			FileInputStream fis = new FileInputStream("essai.nv21");
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer, 0, fis.available());
			fis.close();
			
			// For NV21 at 1280x720 the buffer must hold 1280*720*3/2 = 1382400 bytes; Image keeps
			// the array as given and does not check its length.
			Image image= new Image(buffer,1280, 720, Image.ImageFormat.NV21, Image.ImageOrientation.ORIENTATION_0);
			
			EdgeResult result = smartcrop.computeEdges(image, RatioSetEnum.RATIO_ID);
			
		    System.out.println( "Result : " + result.getResult() );
		    
		    // The same Image is passed as both input and reference buffer.
		    VerifyImageResult result2= smartcrop.verifyImage(image, image);
		    
		    System.out.println( "Result : " + result2.getStatus());
		    
		    // Prints the [general] section written by the Image constructor: version,
		    // creation_date and device.
		    System.out.println( "Metadata : \n" + image.getMetadata() );
		    
		} catch ( ExpirationException e ) {
			e.printStackTrace();
		} catch ( FileNotFoundException e ) {
			// FileNotFoundException must be caught before its superclass IOException, or the code
			// does not compile.
			e.printStackTrace();
		} catch ( IOException e ) {
			e.printStackTrace();
		} catch ( NativeException e ) {
			e.printStackTrace();
		} 
	}
}
