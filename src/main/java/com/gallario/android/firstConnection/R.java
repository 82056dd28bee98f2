package com.gallario.android.firstConnection;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int checked = 0x7d010000;

    public static final int text = 0x7d010001;
  }

  public static final class color {
    private color() {}

    public static final int botticelli = 0x7d020000;

    public static final int cerulean = 0x7d020001;

    public static final int check_indicator_text_color = 0x7d020002;

    public static final int colorAccent = 0x7d020003;

    public static final int colorPrimary = 0x7d020004;

    public static final int colorPrimaryDark = 0x7d020005;

    public static final int jungle_green = 0x7d020006;

    public static final int light_botticelli = 0x7d020007;

    public static final int link_water = 0x7d020008;

    public static final int lynch = 0x7d020009;

    public static final int neutral_mystic = 0x7d02000a;

    public static final int pink = 0x7d02000b;

    public static final int razzmatazz = 0x7d02000c;

    public static final int ribbon = 0x7d02000d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_check_image = 0x7d030001;

    public static final int ic_check_selected = 0x7d030002;

    public static final int ic_check_unselected = 0x7d030003;

    public static final int ic_check_validator_selector = 0x7d030004;

    public static final int ic_chevron_left = 0x7d030005;

    public static final int ic_white_logo_round_gradiant = 0x7d030006;
  }

  public static final class id {
    private id() {}

    public static final int NavHost = 0x7d040000;

    public static final int action = 0x7d040001;

    public static final int actionButton = 0x7d040002;

    public static final int action_confirmPasswordFragment_to_confirmPasswordTransitionFragment = 0x7d040003;

    public static final int action_confirmPasswordTransitionFragment_to_confirmationFragment = 0x7d040004;

    public static final int action_confirmPasswordTransitionFragment_to_createPasswordFragment = 0x7d040005;

    public static final int action_createPasswordFragment_to_confirmPasswordFragment = 0x7d040006;

    public static final int action_firstConnectionFragment_to_createPasswordFragment = 0x7d040007;

    public static final int activityActionBar = 0x7d040008;

    public static final int animation_view = 0x7d040009;

    public static final int check = 0x7d04000a;

    public static final int circleHeader = 0x7d04000b;

    public static final int confirmPasswordFragment = 0x7d04000c;

    public static final int confirmPasswordTransitionFragment = 0x7d04000d;

    public static final int confirmationFragment = 0x7d04000e;

    public static final int createPasswordFragment = 0x7d04000f;

    public static final int details = 0x7d040010;

    public static final int errorDetails = 0x7d040011;

    public static final int firstConnectionFragment = 0x7d040012;

    public static final int loaderLayout = 0x7d040013;

    public static final int loginLabel = 0x7d040014;

    public static final int logo = 0x7d040015;

    public static final int lottieAnimation = 0x7d040016;

    public static final int mainLabel = 0x7d040017;

    public static final int matrix = 0x7d040018;

    public static final int navigation = 0x7d040019;

    public static final int passCode = 0x7d04001a;

    public static final int title = 0x7d04001b;

    public static final int titleLabel = 0x7d04001c;

    public static final int validateButton = 0x7d04001d;

    public static final int validatorList = 0x7d04001e;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_first_connection = 0x7d050000;

    public static final int fragment_confirm_password_transition = 0x7d050001;

    public static final int fragment_confirmation = 0x7d050002;

    public static final int fragment_create_confirm_password = 0x7d050003;

    public static final int fragment_create_password = 0x7d050004;

    public static final int fragment_first_connection = 0x7d050005;

    public static final int view_check_indicator = 0x7d050006;
  }

  public static final class navigation {
    private navigation() {}

    public static final int navigation_create_password = 0x7d060000;
  }

  public static final class raw {
    private raw() {}

    public static final int confirm_pink = 0x7d070000;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7d080000;

    public static final int confirm_password_title = 0x7d080001;

    public static final int confirm_password_validate_button = 0x7d080002;

    public static final int confirmation_button = 0x7d080003;

    public static final int confirmation_text = 0x7d080004;

    public static final int confirmation_title = 0x7d080005;

    public static final int content_description_check = 0x7d080006;

    public static final int create_password_title = 0x7d080007;

    public static final int create_password_validate_button = 0x7d080008;

    public static final int environnement = 0x7d080009;

    public static final int error_action_button = 0x7d08000a;

    public static final int error_title = 0x7d08000b;

    public static final int first_connection_body = 0x7d08000c;

    public static final int first_connection_button = 0x7d08000d;

    public static final int first_connection_title = 0x7d08000e;

    public static final int title_firstconnection = 0x7d08000f;
  }

  public static final class style {
    private style() {}

    public static final int AppThemeCreatePassword = 0x7d090000;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CheckIndicator = {
      0x7d010000, 0x7d010001
    };

    public static final int CheckIndicator_checked = 0;

    public static final int CheckIndicator_text = 1;
  }
}
