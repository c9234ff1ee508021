package cn.norvator.photo;

public final class R {

    public static final class anim {
        public static final int image_pager_enter_animation = 2131034138;
        public static final int image_pager_exit_animation = 2131034139;
    }

    public static final class animator {
        public static final int scale_with_alpha = 2131099648;
    }

    public static final class attr {
        public static final int assetName = 2130772207;
        public static final int ci_animator = 2130772069;
        public static final int ci_animator_reverse = 2130772070;
        public static final int ci_drawable = 2130772071;
        public static final int ci_drawable_unselected = 2130772072;
        public static final int ci_height = 2130772067;
        public static final int ci_margin = 2130772068;
        public static final int ci_width = 2130772066;
        public static final int panEnabled = 2130772208;
        public static final int quickScaleEnabled = 2130772210;
        public static final int src = 2130772206;
        public static final int tileBackgroundColor = 2130772211;
        public static final int zoomEnabled = 2130772209;
    }

    public static final class color {
        public static final int colorAccent = 2131623980;
        public static final int colorPrimary = 2131623981;
        public static final int colorPrimaryDark = 2131623982;
    }

    public static final class drawable {
        public static final int white_radius = 2130837744;
    }

    public static final class id {
        public static final int indicator = 2131689960;
        public static final int pager = 2131689959;
        public static final int root_fl = 2131689957;
        public static final int scalePhotoView = 2131689958;
    }

    public static final class layout {
        public static final int activity_main = 2130968631;
        public static final int activity_photo_detail_pager = 2130968645;
    }

    public static final class mipmap {
        public static final int failure_image = 2130903067;
        public static final int ic_launcher = 2130903079;
        public static final int ic_launcher_round = 2130903080;
    }

    public static final class string {
        public static final int app_name = 2131230784;
        public static final int app_root_name = 2131230785;
        public static final int save_big_image = 2131231356;
        public static final int saved_faild = 2131231357;
    }

    public static final class styleable {
        public static final int[] CircleIndicator = {2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072};
        public static final int CircleIndicator_ci_animator = 3;
        public static final int CircleIndicator_ci_animator_reverse = 4;
        public static final int CircleIndicator_ci_drawable = 5;
        public static final int CircleIndicator_ci_drawable_unselected = 6;
        public static final int CircleIndicator_ci_height = 1;
        public static final int CircleIndicator_ci_margin = 2;
        public static final int CircleIndicator_ci_width = 0;
        public static final int[] SubsamplingScaleImageView = {2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211};
        public static final int SubsamplingScaleImageView_assetName = 1;
        public static final int SubsamplingScaleImageView_panEnabled = 2;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 4;
        public static final int SubsamplingScaleImageView_src = 0;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 5;
        public static final int SubsamplingScaleImageView_zoomEnabled = 3;
    }
}
