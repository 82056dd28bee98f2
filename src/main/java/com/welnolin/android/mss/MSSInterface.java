package com.welnolin.android.mss;

import java.util.HashMap;

/**
 * Callbacks the native MSS layer relies on for network, logging, storage and device data. An
 * implementation is handed to MSSecurity.register.
 */
public interface MSSInterface {
    /**
     * <p>Permet d'envoyer un message vers le serveur de licences et de récupérer le résultat de la requête.</p>
     * @param buffer Message à envoyer sur le serveur de licences.
     * @return Code retour du serveur de Licences.
     */

    public String sendToLicenseServer(String buffer);


    /**
     * <p>Permet d'écrire un message de trace.</p>
     * @param tag Tag du message
     * @param msg Contenu du message
     */
    public void log(final String tag, final String msg);

    /**
     * <p>Permet de stocker certaines valeurs</p>
     * @param key Clé de stockage de la valeur
     * @param value Valeur à stocker
     */
    public void storeValue(final String key, final String value);

    /**
     * <p>Permet de récupérer certaines valeurs</p>
     * @param key Clé de la valeur à récuperer
     * @return La valeur récupérée
     */
    public String retrieveValue(final String key);


    /**
     * @return L'identifiant du téléphone
     */
    public String getPhoneUID();

    /**
     * @return Le modèle du téléphone
     */
    public String getPhoneModel();

    /**
     * @return Le niveau d'OS utilisé
     */
    public String getPhoneOSVersion();

    /**
     * @return Le processeur du téléphone
     */
    public String getPhoneProcessorInfos();

    /**
     * @return L'identifiant d'installation du SDK
     */
    public String getInstallationUID();

    /**
     * @return La version du SDK
     */
    public String getSDKversion();

    /**
     * @return Le nom du SDK
     */
    public String getSDKname();

    /**
     * @return Les informations sur la licence de base
     */
    public String getBaseLicenceFile();
    
    /**
     * @return Un hash des certificats du mobile
     */
    public String getCertificateHash();
    
    /**
     * @return L'identifiant de l'application
     */
    public String getApplicationID();
    
    /**
     * @return Les informations de compilations du SDK
     */
    public String getBuildInformation();
    
    /**
     * @return Les informations supplémentaires sur le téléphone
     */
    public HashMap<String,String> getExtraInformations();


}
