package me.norvator.lib.photopicker;

public final class R {

    public static final class anim {
        public static final int dialog_photo_picker_enter = 2131034130;
        public static final int dialog_photo_picker_exit = 2131034131;
    }

    public static final class color {
        public static final int colorAccent = 2131623980;
        public static final int colorPrimary = 2131623981;
        public static final int colorPrimaryDark = 2131623982;
        public static final int gray_white = 2131624056;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296280;
        public static final int activity_vertical_margin = 2131296329;
    }

    public static final class drawable {
        public static final int list_selector = 2130837714;
    }

    public static final class id {
        public static final int btn_camera = 2131690117;
        public static final int btn_cancel = 2131690067;
        public static final int btn_gallery = 2131690118;
        public static final int rl_main = 2131689909;
    }

    public static final class layout {
        public static final int dialog_photo_picker = 2130968730;
    }

    public static final class string {
        public static final int app_name = 2131230784;
    }

    public static final class style {
        public static final int AnimPhotoPicker = 2131361911;
        public static final int DialogTheme = 2131361975;
        public static final int LineHorizontal = 2131361980;
    }
}
