package com.bm.lib_banma;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int jz_color_00C0FF = 0x7f040057;
        public static final int jz_color_333333 = 0x7f040058;
        public static final int jz_color_666666 = 0x7f040059;
        public static final int jz_color_DDDDDD = 0x7f04005a;
        public static final int jz_color_FDBD00 = 0x7f04005b;
        public static final int jz_color_FF8500 = 0x7f04005c;
        public static final int jz_color_FF8B01 = 0x7f04005d;
        public static final int jz_color_transparent = 0x7f04005e;
        public static final int jz_color_white = 0x7f04005f;
        public static final int jz_common_black = 0x7f040060;
        public static final int jz_title_color = 0x7f040061;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int jz_common_item_height = 0x7f050088;
        public static final int jz_common_large = 0x7f050089;
        public static final int jz_common_larger = 0x7f05008a;
        public static final int jz_common_little = 0x7f05008b;
        public static final int jz_common_medium = 0x7f05008c;
        public static final int jz_common_small = 0x7f05008d;

    }

    public static final class drawable {
        private drawable() {
        }

        public static final int jz_dialog_bg = 0x7f06005e;
        public static final int jz_dialog_title_default_bg = 0x7f06005f;
        public static final int jz_et_input = 0x7f060060;
        public static final int jz_ic_alipay_logo = 0x7f060061;
        public static final int jz_ic_back = 0x7f060062;
        public static final int jz_ic_wechat_logo = 0x7f060063;
        public static final int jz_layer_progress = 0x7f060064;
        public static final int jz_selector_dialog_button = 0x7f060065;

    }

    public static final class id {
        private id() {
        }

        public static final int jz_btn_pay = 0x7f07005d;
        public static final int jz_common_dialog_bottom_bar = 0x7f07005e;
        public static final int jz_common_dialog_btn_cancel = 0x7f07005f;
        public static final int jz_common_dialog_btn_divider = 0x7f070060;
        public static final int jz_common_dialog_btn_ok = 0x7f070061;
        public static final int jz_common_dialog_content = 0x7f070062;
        public static final int jz_common_dialog_title_bar = 0x7f070063;
        public static final int jz_common_dialog_title_text = 0x7f070064;
        public static final int jz_common_title_bar = 0x7f070065;
        public static final int jz_et_password = 0x7f070066;
        public static final int jz_et_username = 0x7f070067;
        public static final int jz_fragment_container = 0x7f070068;
        public static final int jz_layer_back_image = 0x7f070069;
        public static final int jz_layer_title_text = 0x7f07006a;
        public static final int jz_progress = 0x7f07006b;
        public static final int jz_tv_alipay = 0x7f07006c;
        public static final int jz_tv_dialog_message = 0x7f07006d;
        public static final int jz_tv_goto_login = 0x7f07006e;
        public static final int jz_tv_goto_register = 0x7f07006f;
        public static final int jz_tv_pay_intro = 0x7f070070;
        public static final int jz_tv_pay_money = 0x7f070071;
        public static final int jz_tv_use_test_account = 0x7f070072;
        public static final int jz_tv_wechat = 0x7f070073;
        public static final int jz_v_status_bar = 0x7f070074;
        public static final int jz_webView = 0x7f070075;

    }

    public static final class layout {
        private layout() {
        }

        public static final int jz_activity_debug_pay = 0x7f090022;
        public static final int jz_common_dialog = 0x7f090023;
        public static final int jz_common_dialog_text = 0x7f090024;
        public static final int jz_common_title_bar = 0x7f090025;
        public static final int jz_dialog_debug_login = 0x7f090026;
        public static final int jz_dialog_debug_register = 0x7f090027;
        public static final int jz_dialog_pay_select = 0x7f090028;
        public static final int jz_fragment_container_base = 0x7f090029;
        public static final int jz_fragment_web = 0x7f09002a;

    }

    public static final class raw {
        private raw() {
        }

        public static final int jz_union_version = 0x7f0b0000;

    }

    public static final class string {
        private string() {
        }

        public static final int jz_dialog_cancel = 0x7f0c0034;
        public static final int jz_dialog_ensure = 0x7f0c0035;
        public static final int jz_dialog_title = 0x7f0c0036;
        public static final int jz_goto_login = 0x7f0c0037;
        public static final int jz_goto_register = 0x7f0c0038;
        public static final int jz_input_password = 0x7f0c0039;
        public static final int jz_input_username = 0x7f0c003a;
        public static final int jz_password = 0x7f0c003b;
        public static final int jz_pay_alipay = 0x7f0c003c;
        public static final int jz_pay_select = 0x7f0c003d;
        public static final int jz_pay_wechat = 0x7f0c003e;
        public static final int jz_use_test_account = 0x7f0c003f;
        public static final int jz_username = 0x7f0c0040;

    }

    public static final class style {
        private style() {
        }

        public static final int JzSDKUnion = 0x7f0d00a1;
        public static final int JzSDKUnionDialog = 0x7f0d00a7;
        public static final int JzSDKUnion_Divider = 0x7f0d00a2;
        public static final int JzSDKUnion_Divider_Horizontal = 0x7f0d00a3;
        public static final int JzSDKUnion_Divider_Vertical = 0x7f0d00a4;
        public static final int JzSDKUnion_Permission = 0x7f0d00a5;
        public static final int JzSDKUnion_TranslucentStatus = 0x7f0d00a6;

    }
}
