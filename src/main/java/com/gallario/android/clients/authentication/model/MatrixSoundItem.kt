package com.gallario.android.clients.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Un extrait sonore du pavé virtuel de connexion, mappé depuis le JSON.
 * @param start l'indice de début
 * @param stop l'indice de fin
 * @param duration Durée du clip sonore
 */
data class MatrixSoundItem(
        @SerializedName("start") val start: Int,
        @SerializedName("stop") val stop: Int,
        @SerializedName("duration") val duration: Int
)
