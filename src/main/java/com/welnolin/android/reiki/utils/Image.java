package com.welnolin.android.reiki.utils;

import java.io.Serializable;
import java.util.Date;

/**
 * Raw pixel buffer plus its size, format, orientation and a text metadata block.
 */
public class Image implements Serializable{
	
	/**
	 * Shared, unsynchronized counter, so ids are unique only while images are created on a single
	 * thread.
	 */
	private static long 	ID_GEN				= 0;
	/**
	 * Global for every image: each new Image copies the value current at its creation into its
	 * metadata.
	 */
	private static String 	deviceDescription 	= "Unkown device";

	
	public enum ImageFormat {
		RGB,
		ARGB,
		RGBA,
		BGR,
		JPEG,
		YCrBr,
		NV21;   // Android default format
	};
	public enum ImageOrientation {
		ORIENTATION_0,
		ORIENTATION_90,
		ORIENTATION_180,
		ORIENTATION_270;
	}
	
	/**
	 * Specify the genuine device parameters
	 * @param desc - Description of the device
	 */
	static public void setDeviceDescription(String desc){
		deviceDescription = desc;
	}	
	
	static public String getDeviceDescription(){
		return deviceDescription;
	}	
	
	/**
	 * Caches the toString result; id never changes after construction.
	 */
	private String		_string				= null;
	private long		id;
	private byte[] 		imageData;
	private int 		width;
	private int 		height;
	private ImageFormat format;
	private ImageOrientation orientation;
	
	/**
	 * Line-based text: "[section]" headers followed by "key=value" lines, each ending with a
	 * newline.
	 */
	private String metadata = "";
	
	private void addMetadata(String label, String value){
		// For example, ("version","1.0") appends "version=1.0\n".
		metadata = metadata + label + "=" + value + "\n";
	}
	
	private void addMetadataLabel(String name){
		metadata += "[" + name + "]\n"; 
	}
	
	public void appendMetadata(String text){
		// Appends the text as given; the caller supplies any separators or newlines.
		metadata = metadata + text; 
	}
	
	
	public ImageFormat getFormat() {
		return format;
	}
	
	protected String getFormatString(){
		return format.name();
	}	

	public int getHeight() {
		return height;
	}
	
	/**
	 * Returns the internal array itself, so changes made by the caller alter this image.
	 */
	public byte[] getImageData() {
		return imageData;
	}
	
	
	public String getMetadata() {
		return metadata;
	}	

	public ImageOrientation getOrientation() {
		return orientation;
	}
	
	protected String getOrientationString(){
		return orientation.name();
	}	

	public int getWidth() {
		return width;
	}
	
	/**
	 * Clone imageData and assign it.
	 */
	public void setImageData(byte[] data) {
		// Copies the array, so the caller's later changes do not reach this image; null is kept as
		// null.
		this.imageData = (data == null ? null : data.clone());
	}	
	
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}	

	@Override
	public String toString(){
		if(_string == null){
			_string = "Image " + id;
		}
		return _string;
	}
	
	/**
	 * Instanciate an image
	 * @param data - data byte buffer structured according to the imageFormat
	 * @param width - width of the image
	 * @param height - Height of the image
	 * @param format - format of the image
	 * @param orientation - rotation angle applied to the image
	 */
	public Image(byte[] data,int width, int height ,ImageFormat format,ImageOrientation orientation ){
		this.id = ID_GEN++;
		// Unlike setImageData, this keeps a reference to the caller's array without copying it.
		this.imageData = data;
		this.width = width;
		this.height = height;
		this.format = format;
		this.orientation = orientation;
		
		// Every image starts with a "[general]" section holding its version, creation date and
		// device.
		addMetadataLabel("general");
		addMetadata("version", "1.0");
		addMetadata("creation_date", new Date().toString());
		addMetadata("device", getDeviceDescription());
		
	}
	
	/**
	 * insantiate an image with clone data of the image in parameter
	 * @param image
	 */
	public Image(Image image){
		// A copy gets a fresh id and fresh metadata; the source image's metadata is not carried
		// over.
		this.id = ID_GEN++;
		// Throws NullPointerException when the source has null data.
		this.imageData = (byte[])image.imageData.clone();
		this.width = image.width;
		this.height = image.height;
		this.format = image.format;
		this.orientation = image.orientation;
        
		addMetadataLabel("general");
		addMetadata("version", "1.0");
		addMetadata("creation_date", new Date().toString());
		addMetadata("device", getDeviceDescription());
	}
	
}
