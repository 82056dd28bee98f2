package com.gallario.android.clients.avatar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

    /**
     *
     * Component which display a avatar for remember me component
     *
     */
    public class Avatar extends LinearLayout {
        TextView loginText;
        CircleImageView avatarImage;
        ImageView arrowImage;

        public Avatar(Context context) {
            this(context, null);
        }

        public Avatar(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Avatar(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle, 0);
            inflate(getContext(), R.layout.ui_customer_avatar, this);
            loginText = findViewById(R.id.loginTextRemember);
            avatarImage = findViewById(R.id.profilAvatar);
            arrowImage = findViewById(R.id.logoArrow);
        }

        /**
         * Picks one of three displays: the remembered user with their avatar, the current session
         * user with the arrow, or the arrow alone.
         */
        public void refresh() {
            //Si l'option rester connecté est activé
            if (PreferencesStore.getBoolean(PreferenceKey.USER_REMEMBER)
                && PreferencesStore.getString(PreferenceKey.USER_LOGIN) != null) {
                //On affiche l'utilisateur enregistré
                arrowImage.setVisibility(View.INVISIBLE);
                loginText.setVisibility(View.VISIBLE);

                //On recupere le nom de l'utilisateur
                String nameUser = PreferencesStore.getString(PreferenceKey.USER_NAME);
                // The stored display name wins; the login is the fallback, and an empty string is
                // shown if that is missing too.
                if (nameUser != null) {
                    loginText.setText(nameUser);
                } else {
                    loginText.setText(
                        PreferencesStore.getString(PreferenceKey.USER_LOGIN, ""));
                }

                //On recupere l'avatar de l'utilisateur si renseigné
                String avatarUri = PreferencesStore.getString(PreferenceKey.USER_AVATAR);
                // A stored avatar URI is loaded as given; without one the bundled default image is
                // shown instead.
                if (avatarUri != null) {
                    Picasso.get().load(avatarUri).into(avatarImage, null);
                    avatarImage.setVisibility(View.VISIBLE);
                } else {
                    //image du default avatar si pas d'image user
                    Picasso.get()
                        .load(R.drawable.default_avatar)
                        .into(avatarImage, null);
                    // Both branches make the image visible again, since an earlier refresh may
                    // have hidden it.
                    avatarImage.setVisibility(View.VISIBLE);
                }

            }
            //Sinon si il possède un profil
            else if (BaseApplication.getAuthentication().username != null
                     && BaseApplication.getAuthentication().username.length() > 0) {
                //On affiche l'utilisateur courant
                avatarImage.setVisibility(View.INVISIBLE);
                // The login text is set here and made visible again, since the third branch may
                // have hidden it.
                loginText.setText(BaseApplication.getAuthentication().username);
                loginText.setVisibility(View.VISIBLE);
                arrowImage.setVisibility(View.VISIBLE);
            } else {
                // With no remembered user and no session name, the text is removed from the layout
                // and only the arrow is left.
                avatarImage.setVisibility(View.INVISIBLE);
                loginText.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);
            }
        }

    }
