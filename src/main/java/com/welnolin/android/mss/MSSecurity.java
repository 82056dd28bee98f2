package com.welnolin.android.mss;

import java.util.Map;

/**
 * Singleton entry point to the native licensing layer; the constructor is private.
 */
public class MSSecurity {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static MSSecurity INSTANCE = new MSSecurity();
    private MSSecurity() {}
    
    /**
     * Get the MSSecurity instance.
     * 
     */
    public static MSSecurity getInstance() {
		// Every caller gets the same instance.
		return INSTANCE;
	}   

    /**
     * <p>
     * Permet d'enregistrer l'interface MSSInterface
     * </p>
     *
     * @param itfc
     *            Interface implementant certaines fonctions utilisées par
     *            MSSecurity.
     * @see MSSInterface
     */
    public native void register(MSSInterface itfc);


    /**
     * <p>
     * Demande l'activation du SDK.
     * </p>
     *
     * @return true si l'activation est un succès, false sinon.
     */
    public native boolean activate() throws MSSException;

    /**
     * <p>
     * Permet de savoir si le SDK est activé.
     * </p>
     *
     * @return le statut d'activation.
     */
    public native boolean isActivated();

    /**
     * <p>
     * Permet d'activer le SDK à l'aide d'un token
     * </p>
     *
     * @param Token
     *            Le Token d'activation
     *
     */
    public native void setActivationToken(String Token) throws MSSException;

    /**
     * <p>
     * Incrémente le compteur d'utilisation interne
     * </p>
     *
     */
    public native void incrementUsageCounter();


    /**
     * <p>
     * Récupère les informations de licence pour récupérer le détails des features et widgets activée
     * </p>
     *
     * @return une Map representant les features de la licence.
     *
     */
    public native Map<String,String> getLicenseFeatures();

    
    
    /**
     * <p>
     * Récupère les informations sur la licence.
     * </p>
     *
     * @return un String representant les informations de la licence.
     *
     */
    public native String getLicenseInformation();
    
    /**
     * <p>
     * Récupère les informations de compilation du MSS
     * </p>
     *
     * @return un String representant les informations de compilation du MSS.
     *
     */
    public native String getMSSBuildInformation();


}
