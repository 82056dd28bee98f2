package com.welnolin.android.reiki.utils;

/**
 * Verification outcome; unlike the other result types here, it is mutable through setters.
 */
public final class VerifyImageResult {
	
	private ImageStatus status;
	private boolean isImageBlurred;
	private boolean isImageGlarred;
	/**
	 * Accessed through getMetedata and setMetedata, spelled that way, not getMetadata.
	 */
	private String metadata;
	
	/**
	 * Constructor for VerifyImageResult<br>
	 * 
	 * Contains the result of the verification of an image to the reference
	 * 
	 * @param status
	 */
	public VerifyImageResult(ImageStatus status, boolean isImageBlurred, boolean isImageGlarred, String metadata) {
		// The status and the blur and glare flags are stored independently, and nothing here keeps
		// them consistent with one another.
		this.status = status;
		this.isImageBlurred = isImageBlurred;
		this.isImageGlarred = isImageGlarred;
		this.metadata = metadata;
	}
	
	public String getMetedata() {
		return this.metadata;
	}
	
	/**
	 * <p>Retourne le statut d'une vérification entre deux images</p>
	 * 
	 * @return Status de la comparaison entre les deux images
	 */
	public ImageStatus getStatus() {
		return this.status;
	}
	/**
	 * Si le RecoModule détecte un flou sur l'image
	 * @return true si l'image est floue
	 */
	public boolean isImageBlurred() {
		return this.isImageBlurred;
	}
	/**
	 * Si le RecoModule détecte un eclat sur l'image
	 * @return true si un eclat est détecté
	 */
	public boolean isImageGlarred() {
		return this.isImageGlarred;
	}

	public void setImageBlurred(boolean isImageBlurred) {
		this.isImageBlurred = isImageBlurred;
	}

	public void setImageGlarred(boolean isImageGlarred) {
		this.isImageGlarred = isImageGlarred;
	}

	public void setMetedata(String metadata) {
		this.metadata = metadata;
	}

	public void setStatus(ImageStatus status) {
		this.status = status;
	}
	
}
