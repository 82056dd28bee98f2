package com.gallario.android.clients.authentication.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Le modèle du son du clavier virtuel
 */
class MatrixSound {
    /**
     * Each sound clip is looked up by its string key; Gson leaves this uninitialized if "index" is
     * absent.
     */
    @SerializedName("index")
    lateinit var index: HashMap<String, MatrixSoundItem>

    @SerializedName("voice")
    lateinit var voice: String
}
