/*
 * Desktop harness that opens a 1280x1280 Swing window whose canvas, each time it paints, reads a
 * raw image file, runs SmartOCR on it, prints the resulting Document and draws its face image at
 * the top-left corner. Every repaint repeats the file read, the initialization and the
 * recognition.
 */
package com.welnolin.android.axtdocprocess.tests;

import com.welnolin.android.axtdocprocess.Document;
import com.welnolin.android.axtdocprocess.SmartOCR;
import com.welnolin.android.etrace.utils.exceptions.NativeException;
import com.welnolin.android.reiki.utils.Image;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFrame;

public class SmartOCRTest extends Canvas {
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(1280, 1280);
		
		SmartOCRTest canvas = new SmartOCRTest();
		frame.add(canvas);
		frame.setVisible(true);
	}
	
  public void paint( Graphics graphics ){
    super.paint( graphics );
    try {
      FileInputStream inputStream = new FileInputStream("/tmp/pwetpwet.bmp");
      // The array is sized from available() and handed to Image as 1280x720 RGBA; at four bytes a
      // pixel that size is 3,686,400 bytes.
      byte[] imgData = new byte[inputStream.available()];
      inputStream.read(imgData, 0, inputStream.available());
      inputStream.close();
      Image ariImage = new Image(imgData, 1280, 720, Image.ImageFormat.RGBA, Image.ImageOrientation.ORIENTATION_0);
      SmartOCR toto = new SmartOCR();
      
      toto.initialize("/usr/local/share/axtdocprocess/ressources/");
      Document doc = toto.computeOCR(ariImage, true);
      System.out.println(doc);
      Image faceImage = doc.getFaceImage();
      BufferedImage image = new BufferedImage(faceImage.getWidth(), faceImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
      int[] buffer = new int[faceImage.getImageData().length];
      System.out.println("Length : " + faceImage.getImageData().length);
      // Each four-byte pixel becomes one opaque ARGB int: byte 3 goes to red, byte 1 to green,
      // byte 2 to blue, byte 0 is dropped and alpha is fixed at 0xff. The & 0xff masks stop
      // negative bytes from sign-extending. The buffer has one int per byte, so only its first
      // quarter is filled.
      for (int i = 0; i < faceImage.getImageData().length / 4; ++i) {
        buffer[i] =
            0xff000000
            | (((int)faceImage.getImageData()[4*i + 3] & 0x000000ff) << 16)
            | (((int)faceImage.getImageData()[4*i + 1] & 0x000000ff) << 8)
            | ((int)faceImage.getImageData()[4*i + 2] & 0x000000ff);
      }
      // setRGB reads width times height ints from the buffer, one row per width entries.
      image.setRGB(0, 0, faceImage.getWidth(), faceImage.getHeight(), buffer, 0, faceImage.getWidth());
      graphics.drawImage(image, 0, 0, this);
    } catch (FileNotFoundException e) {
      // Failures are only printed, and paint returns without drawing the face.
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (NativeException e) {
      e.printStackTrace();
    }
  }
}
