package com.welnolin.android.etrace;

import com.welnolin.android.etrace.utils.exceptions.NativeException;

/**
 * Java-side surface of the tracing layer; every operation except construction is implemented
 * natively.
 */
public final class RemoteTrace {
	/**
	 * Envoie un message de trace
	 */	
    public static native void trace(String message) ;

    /**
     * TracePointType Définitions des différents type de traces pouvant être envoyer au serveur de traces
     *
     */
    public enum TracePointType {
        /**
         * The index values are fixed per constant rather than taken from ordinal(), so reordering
         * the constants keeps each index unchanged.
         */
        Text(0), Image(1), Performance(2);

        public final int index;

        /**
         * Only constants declared in this enum call this constructor.
         */
        TracePointType(int index) {
            this.index = index;
        }
    }
   
    /**
     * The instance holds no Java state; the native methods act through whatever state the native
     * side keeps.
     */
    public RemoteTrace() {}

    /**
     * <p>
     * Permet de changer le niveau de détail de la trace. Plus le niveau est eleve plus les informations traces seront detaillees.
     * </p>
     *
     * @param type - TracePointType Définit le type de trace pour le quelle on souhaite définir un niveau de details
     * @param level - int Niveau du détails
     */
    public native void setTraceLevel(TracePointType type, int level) throws NativeException ;    

    /**
     * <p>
     * Active l'envoi des traces vers le serveur de traces.
     * </p>
     *
     * @param url - String Url identifiant l'appareil sur serveur de traces
     * @param key - String Token d'identification envoyer au serveur de traces
     *
     */
    public native void enableRemoteTrace(String url, String key) throws NativeException ;
    
    /**
     * <p>
     * Definit les modules dont les traces seront enregistrees.
     * </p>
     * 
     * @param type - TracePointType Type de trace pour le quelle on souhaite definir les modules
     * @param list - String List des modules à écouter  
     * 
     */
    public native void setTraceSelector(TracePointType type, String list) throws NativeException ;
}
