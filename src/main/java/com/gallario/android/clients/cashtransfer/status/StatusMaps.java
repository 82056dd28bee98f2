/*
 * Static lookup tables that turn a transfer status string into a display label, a background
 * drawable and an active flag, and a periodicity code into a string resource. Each table is an
 * unmodifiable view over a HashMap filled by double-brace initialisation. Lookups with an unknown
 * key return null, and writes throw UnsupportedOperationException.
 */
package com.gallario.android.clients.cashtransfer.status;

import com.gallario.android.clients.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StatusMaps {

  /**
   * French label for each lower-case status key, e.g. "in_effect" gives "En vigueur".
   */
  public static final Map<String, String> STATUS_LABELS = Collections.unmodifiableMap(new HashMap<String, String>() {{
    put("completed", "Terminé");
    put("processed", "Traité");
    put("pending", "En attente");
    put("unprocessed", "Non Réalisé");
    put("deleted", "Supprimé");
    put("canceled", "Annulé");
    put("in_effect", "En vigueur");
    put("error", "En erreur");
    put("expired", "Expiré");
    put("processing", "En cours de traitement");
  }});

  /**
   * Background drawable per status: green for completed and processed, grey for pending, blue for
   * in_effect and processing, red for the remaining states.
   */
  public static final Map<String, Integer> STATUS_COLORS = Collections.unmodifiableMap(new HashMap<String, Integer>() {{
    put("completed", R.drawable.bg_history_ct_green);
    put("processed", R.drawable.bg_history_ct_green);
    put("pending", R.drawable.bg_history_ct_grey);
    put("unprocessed", R.drawable.bg_history_ct_red);
    put("deleted", R.drawable.bg_history_ct_red);
    put("canceled", R.drawable.bg_history_ct_red);
    put("in_effect", R.drawable.bg_history_ct_blue);
    put("error", R.drawable.bg_history_ct_red);
    put("expired", R.drawable.bg_history_ct_red);
    put("processing", R.drawable.bg_history_ct_blue);
  }});

  /**
   * True only for pending and in_effect. There is no "processing" entry, so get("processing")
   * returns null, and unboxing that into a boolean would throw a NullPointerException.
   */
  public static final Map<String, Boolean> STATUS_ACTIVE = Collections.unmodifiableMap(new HashMap<String, Boolean>() {{
    put("completed", false);
    put("processed", false);
    put("pending", true);
    put("unprocessed", false);
    put("deleted", false);
    put("canceled", false);
    put("in_effect", true);
    put("error", false);
    put("expired", false);
  }});

  static {
    // These two maps are built but never kept
    Collections.unmodifiableMap(new HashMap<String, Boolean>() {{
      put("completed", false);
      put("processed", false);
      put("pending", true);
      put("unprocessed", false);
      put("deleted", false);
      put("canceled", false);
      put("in_effect", true);
      put("error", false);
      put("expired", false);
    }});
    Collections.unmodifiableMap(new HashMap<String, Boolean>() {{
      put("completed", false);
      put("processed", false);
      put("pending", true);
      put("unprocessed", false);
      put("deleted", false);
      put("canceled", false);
      put("in_effect", true);
      put("error", false);
      put("expired", false);
    }});
  }

  /**
   * Keys are periodicity codes as strings from "2" to "6", running from weekly up to annual; any
   * other code, "1" included, returns null.
   */
  public static final Map<String, Integer> PERIODICITY_LABELS = Collections.unmodifiableMap(new HashMap<String, Integer>() {{
    put("2", R.string.cashtransfer_periodicity_permanent_weekly);
    put("3", R.string.cashtransfer_periodicity_permanent_monthly);
    put("4", R.string.cashtransfer_periodicity_permanent_trimestrial);
    put("5", R.string.cashtransfer_periodicity_permanent_semestrial);
    put("6", R.string.cashtransfer_periodicity_permanent_annual);
  }});

}
