package com.lorrorex.coolbbsyou;

/** Application-specific resources for com.lorrorex.coolbbsyou package.
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2130837506;
        public static int purple_200 = 2130837511;
        public static int purple_500 = 2130837512;
        public static int purple_700 = 2130837513;
        public static int teal_200 = 2130837514;
        public static int teal_700 = 2130837515;
        public static int white = 2130837518;
    }

    public static final class drawable {
        private drawable() {}

        public static int baseline_chat_bubble_24 = 2130968578;
        public static int baseline_cloud_24 = 2130968579;
        public static int baseline_error_24 = 2130968580;
        public static int baseline_exit_to_app_24 = 2130968581;
        public static int baseline_hdr_strong_24 = 2130968582;
        public static int baseline_history_24 = 2130968583;
        public static int baseline_home_24 = 2130968584;
        public static int baseline_label_24 = 2130968585;
        public static int baseline_message_24 = 2130968586;
        public static int baseline_person_24 = 2130968587;
        public static int baseline_reply_24 = 2130968588;
        public static int baseline_settings_24 = 2130968589;
        public static int baseline_share_24 = 2130968590;
        public static int baseline_star_24 = 2130968591;
        public static int baseline_supervised_user_circle_24 = 2130968592;
        public static int baseline_thumb_up_alt_24 = 2130968593;
        public static int c_coolb = 2130968594;
        public static int c_fived = 2130968595;
        public static int c_fivef = 2130968596;
        public static int c_fivem = 2130968597;
        public static int c_fiveo = 2130968598;
        public static int c_fivey = 2130968599;
        public static int c_fy = 2130968600;
        public static int c_oned = 2130968601;
        public static int c_onef = 2130968602;
        public static int c_onem = 2130968603;
        public static int c_oneo = 2130968604;
        public static int c_oney = 2130968605;
        public static int c_oy = 2130968606;
        public static int c_teny = 2130968607;
        public static int c_twod = 2130968608;
        public static int c_twof = 2130968609;
        public static int c_twom = 2130968610;
        public static int c_twoo = 2130968611;
        public static int c_twoy = 2130968612;
        public static int c_ty = 2130968613;
        public static int coolapk = 2130968614;
        public static int coolapk_emotion_100_qqdoge = 2130968615;
        public static int coolapk_emotion_1010 = 2130968616;
        public static int coolapk_emotion_1011 = 2130968617;
        public static int coolapk_emotion_1012 = 2130968618;
        public static int coolapk_emotion_1013 = 2130968619;
        public static int coolapk_emotion_1014 = 2130968620;
        public static int coolapk_emotion_1015 = 2130968621;
        public static int coolapk_emotion_1016 = 2130968622;
        public static int coolapk_emotion_1017 = 2130968623;
        public static int coolapk_emotion_1018 = 2130968624;
        public static int coolapk_emotion_1019 = 2130968625;
        public static int coolapk_emotion_101_pyjiaoyi = 2130968626;
        public static int coolapk_emotion_1020 = 2130968627;
        public static int coolapk_emotion_1021 = 2130968628;
        public static int coolapk_emotion_1022_zhenbuchuo = 2130968629;
        public static int coolapk_emotion_1023_liewenhuke = 2130968630;
        public static int coolapk_emotion_1024 = 2130968631;
        public static int coolapk_emotion_1025 = 2130968632;
        public static int coolapk_emotion_1026 = 2130968633;
        public static int coolapk_emotion_1027 = 2130968634;
        public static int coolapk_emotion_1028 = 2130968635;
        public static int coolapk_emotion_1029 = 2130968636;
        public static int coolapk_emotion_102_fadai = 2130968637;
        public static int coolapk_emotion_1030 = 2130968638;
        public static int coolapk_emotion_1031 = 2130968639;
        public static int coolapk_emotion_103_nb = 2130968640;
        public static int coolapk_emotion_104 = 2130968641;
        public static int coolapk_emotion_105 = 2130968642;
        public static int coolapk_emotion_106 = 2130968643;
        public static int coolapk_emotion_107 = 2130968644;
        public static int coolapk_emotion_108 = 2130968645;
        public static int coolapk_emotion_109 = 2130968646;
        public static int coolapk_emotion_10_aoman = 2130968647;
        public static int coolapk_emotion_11_yiwen = 2130968648;
        public static int coolapk_emotion_12_wuyu = 2130968649;
        public static int coolapk_emotion_13_huaixiao = 2130968650;
        public static int coolapk_emotion_14_bishi = 2130968651;
        public static int coolapk_emotion_15_fanu = 2130968652;
        public static int coolapk_emotion_16_tuosai = 2130968653;
        public static int coolapk_emotion_17_tushe = 2130968654;
        public static int coolapk_emotion_18_han = 2130968655;
        public static int coolapk_emotion_19_koubi = 2130968656;
        public static int coolapk_emotion_1_hahaha = 2130968657;
        public static int coolapk_emotion_20_qinqin = 2130968658;
        public static int coolapk_emotion_21_penxue = 2130968659;
        public static int coolapk_emotion_22_xiaoyan = 2130968660;
        public static int coolapk_emotion_23_shui = 2130968661;
        public static int coolapk_emotion_24_wuzuixiao = 2130968662;
        public static int coolapk_emotion_25_zaijian = 2130968663;
        public static int coolapk_emotion_26_kelian = 2130968664;
        public static int coolapk_emotion_27_qiang = 2130968665;
        public static int coolapk_emotion_28_ruo = 2130968666;
        public static int coolapk_emotion_29_baoquan = 2130968667;
        public static int coolapk_emotion_2_jingya = 2130968668;
        public static int coolapk_emotion_30_ok = 2130968669;
        public static int coolapk_emotion_31_xiaoku = 2130968670;
        public static int coolapk_emotion_32_heiha = 2130968671;
        public static int coolapk_emotion_33_wulian = 2130968672;
        public static int coolapk_emotion_34_jizhi = 2130968673;
        public static int coolapk_emotion_35_ye = 2130968674;
        public static int coolapk_emotion_36_ku = 2130968675;
        public static int coolapk_emotion_37_doge = 2130968676;
        public static int coolapk_emotion_38_wozuimei = 2130968677;
        public static int coolapk_emotion_39_caidao = 2130968678;
        public static int coolapk_emotion_3_ciya = 2130968679;
        public static int coolapk_emotion_40_aixin = 2130968680;
        public static int coolapk_emotion_41_meigui = 2130968681;
        public static int coolapk_emotion_42_diaoxie = 2130968682;
        public static int coolapk_emotion_43_heixian = 2130968683;
        public static int coolapk_emotion_44_pen = 2130968684;
        public static int coolapk_emotion_45_yinxian = 2130968685;
        public static int coolapk_emotion_46_nanguo = 2130968686;
        public static int coolapk_emotion_47_weiqu = 2130968687;
        public static int coolapk_emotion_48_weiweiyixiao = 2130968688;
        public static int coolapk_emotion_49_huanhu = 2130968689;
        public static int coolapk_emotion_4_liulei = 2130968690;
        public static int coolapk_emotion_50_xinsui = 2130968691;
        public static int coolapk_emotion_51_chigua = 2130968692;
        public static int coolapk_emotion_52_hejiu = 2130968693;
        public static int coolapk_emotion_53_pu = 2130968694;
        public static int coolapk_emotion_54_hongyaowan = 2130968695;
        public static int coolapk_emotion_55_lvyaowan = 2130968696;
        public static int coolapk_emotion_56_dogexiaoku = 2130968697;
        public static int coolapk_emotion_57_dogehechi = 2130968698;
        public static int coolapk_emotion_58_dogeyuanliangta = 2130968699;
        public static int coolapk_emotion_59_erha = 2130968700;
        public static int coolapk_emotion_5_keai = 2130968701;
        public static int coolapk_emotion_60_kuan = 2130968702;
        public static int coolapk_emotion_61_lvmao = 2130968703;
        public static int coolapk_emotion_62_huaji = 2130968704;
        public static int coolapk_emotion_63_liuhanhuaji = 2130968705;
        public static int coolapk_emotion_64_shounuehuaji = 2130968706;
        public static int coolapk_emotion_65_coshuaji = 2130968707;
        public static int coolapk_emotion_66_doujiyanhuaji = 2130968708;
        public static int coolapk_emotion_67_mojinghuaji = 2130968709;
        public static int coolapk_emotion_68 = 2130968710;
        public static int coolapk_emotion_69 = 2130968711;
        public static int coolapk_emotion_6_weixiao = 2130968712;
        public static int coolapk_emotion_70 = 2130968713;
        public static int coolapk_emotion_71 = 2130968714;
        public static int coolapk_emotion_72 = 2130968715;
        public static int coolapk_emotion_73 = 2130968716;
        public static int coolapk_emotion_74 = 2130968717;
        public static int coolapk_emotion_75 = 2130968718;
        public static int coolapk_emotion_76 = 2130968719;
        public static int coolapk_emotion_77 = 2130968720;
        public static int coolapk_emotion_78 = 2130968721;
        public static int coolapk_emotion_79 = 2130968722;
        public static int coolapk_emotion_7_hehe = 2130968723;
        public static int coolapk_emotion_80 = 2130968724;
        public static int coolapk_emotion_81_naikezui = 2130968725;
        public static int coolapk_emotion_82_miaomiao = 2130968726;
        public static int coolapk_emotion_83_huoba = 2130968727;
        public static int coolapk_emotion_84_baiyan = 2130968728;
        public static int coolapk_emotion_85 = 2130968729;
        public static int coolapk_emotion_86 = 2130968730;
        public static int coolapk_emotion_87 = 2130968731;
        public static int coolapk_emotion_88 = 2130968732;
        public static int coolapk_emotion_89 = 2130968733;
        public static int coolapk_emotion_8_piezui = 2130968734;
        public static int coolapk_emotion_90 = 2130968735;
        public static int coolapk_emotion_91 = 2130968736;
        public static int coolapk_emotion_92 = 2130968737;
        public static int coolapk_emotion_93 = 2130968738;
        public static int coolapk_emotion_94 = 2130968739;
        public static int coolapk_emotion_95_erhading = 2130968740;
        public static int coolapk_emotion_96_kuanlvmao = 2130968741;
        public static int coolapk_emotion_97_haixiu = 2130968742;
        public static int coolapk_emotion_98_wunai = 2130968743;
        public static int coolapk_emotion_99_zhoumei = 2130968744;
        public static int coolapk_emotion_9_se = 2130968745;
        public static int ic_launcher_background = 2130968752;
        public static int ic_launcher_foreground = 2130968753;
        public static int ic_user_avatar = 2130968754;
        public static int ic_user_background = 2130968755;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131230720;
        public static int ic_launcher_round = 2131230721;
    }

    public static final class string {
        private string() {}

        public static int account_label = 2131296256;
        public static int app_name = 2131296258;
        public static int fans = 2131296309;
        public static int feed = 2131296310;
        public static int follow = 2131296311;
        public static int home_pager = 2131296312;
        public static int image_screen = 2131296313;
        public static int login_screen = 2131296316;
        public static int main_screen = 2131296318;
        public static int message_pager = 2131296319;
        public static int my_pager = 2131296320;
        public static int news_screen = 2131296322;
        public static int passwd_label = 2131296326;
        public static int post_screen = 2131296327;
        public static int search_screen = 2131296331;
        public static int search_tip = 2131296332;
        public static int setting_screen = 2131296334;
        public static int space_screen = 2131296336;
        public static int splash_screen = 2131296337;
        public static int topic_screen = 2131296357;
    }

    public static final class style {
        private style() {}

        public static int Theme_CoolbbsYou = 2131361800;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;
        public static int network_security_config = 2131492866;
    }
}
