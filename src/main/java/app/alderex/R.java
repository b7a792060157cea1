package app.alderex;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int action_blockedFragment_to_publicProfileFragment = 2131361856;

    public static final int action_chatFragment_to_publicProfileFragment = 2131361857;

    public static final int action_homeFragment_to_chatFragment = 2131361861;

    public static final int action_homeFragment_to_matchFragment = 2131361862;

    public static final int action_homeFragment_to_publicProfileFragment = 2131361863;

    public static final int action_likesFragment_to_publicProfileFragment = 2131361865;

    public static final int action_loadingProfileFragment_to_homeFragment = 2131361866;

    public static final int action_loginFragment_to_homeFragment = 2131361867;

    public static final int action_loginFragment_to_resetPasswordFragment = 2131361868;

    public static final int action_loginFragment_to_signUpFirstStepFragment = 2131361869;

    public static final int action_loginFragment_to_signUpThirdStepFragment = 2131361870;

    public static final int action_matchFragment_to_chatFragment = 2131361871;

    public static final int action_matchFragment_to_publicProfileFragment = 2131361872;

    public static final int action_messageFragment_to_blockedFragment = 2131361875;

    public static final int action_messageFragment_to_chatFragment = 2131361876;

    public static final int action_messageFragment_to_messageRequestFragment = 2131361877;

    public static final int action_messageRequestFragment_to_publicProfileFragment = 2131361878;

    public static final int action_myProfileFragment_to_likesFragment = 2131361882;

    public static final int action_myProfileFragment_to_loadingUpdateProfileFragment = 2131361883;

    public static final int action_myProfileFragment_to_signUpFifthStepFragment = 2131361884;

    public static final int action_myProfileFragment_to_webViewFragment = 2131361885;

    public static final int action_publicProfileFragment_to_chatFragment = 2131361886;

    public static final int action_signUpEighthStepFragment_to_loadingProfileFragment = 2131361887;

    public static final int action_signUpFifthStepFragment_to_signUpSixthStepFragment = 2131361888;

    public static final int action_signUpFirstStepFragment_to_homeFragment = 2131361889;

    public static final int action_signUpFirstStepFragment_to_loginFragment = 2131361890;

    public static final int action_signUpFirstStepFragment_to_signUpSecondStepFragment = 2131361891;

    public static final int action_signUpFirstStepFragment_to_signUpThirdStepFragment = 2131361892;

    public static final int action_signUpFourthStepFragment_to_signUpFifthStepFragment = 2131361893;

    public static final int action_signUpSecondStepFragment_to_loginFragment = 2131361894;

    public static final int action_signUpSecondStepFragment_to_verifyFragment = 2131361895;

    public static final int action_signUpSeventhStepFragment_to_myProfileFragment = 2131361896;

    public static final int action_signUpSeventhStepFragment_to_signUpEighthStepFragment = 2131361897;

    public static final int action_signUpSixthStepFragment_to_signUpSeventhStepFragment = 2131361898;

    public static final int action_signUpThirdStepFragment_to_signUpFourthStepFragment = 2131361899;

    public static final int action_splashFragment_to_homeFragment = 2131361900;

    public static final int action_splashFragment_to_termsFragment = 2131361901;

    public static final int action_termsFragment_to_loginFragment = 2131361902;

    public static final int action_termsFragment_to_signUpFirstStepFragment = 2131361903;

    public static final int action_termsFragment_to_webViewFragment = 2131361904;

    public static final int action_verifyFragment_to_signUpThirdStepFragment = 2131361906;

    public static final int animationView = 2131361924;

    public static final int aquarius_ascendant = 2131361929;

    public static final int aquarius_moon = 2131361930;

    public static final int aquarius_sign = 2131361931;

    public static final int aries_ascendant = 2131361933;

    public static final int aries_moon = 2131361934;

    public static final int aries_sign = 2131361935;

    public static final int blockedFragment = 2131361950;

    public static final int bottomNavigationView = 2131361953;

    public static final int btnCustomInterpretation = 2131361964;

    public static final int btnGenericModalOk = 2131361965;

    public static final int button = 2131361966;

    public static final int button_accept = 2131361968;

    public static final int button_accept_message_request = 2131361969;

    public static final int button_back = 2131361970;

    public static final int button_block = 2131361971;

    public static final int button_blocked_list = 2131361972;

    public static final int button_chat_options = 2131361973;

    public static final int button_close_filter_modal = 2131361974;

    public static final int button_community_guidelines_to_webview = 2131361975;

    public static final int button_continue_with_email = 2131361976;

    public static final int button_edit_profile = 2131361977;

    public static final int button_extend_interpretation = 2131361978;

    public static final int button_facebook = 2131361979;

    public static final int button_filter = 2131361980;

    public static final int button_general_condition_to_webview = 2131361981;

    public static final int button_google = 2131361982;

    public static final int button_like = 2131361983;

    public static final int button_login = 2131361984;

    public static final int button_logout = 2131361985;

    public static final int button_message = 2131361986;

    public static final int button_message_request = 2131361987;

    public static final int button_my_and_received_likes = 2131361988;

    public static final int button_my_likes = 2131361989;

    public static final int button_next = 2131361990;

    public static final int button_privacy_policy_to_webview = 2131361991;

    public static final int button_profile = 2131361992;

    public static final int button_profile_options = 2131361993;

    public static final int button_profile_photo_edit = 2131361994;

    public static final int button_received_likes = 2131361995;

    public static final int button_refuse = 2131361996;

    public static final int button_refuse_message_request = 2131361997;

    public static final int button_remove_first_photo = 2131361998;

    public static final int button_remove_fourth_photo = 2131361999;

    public static final int button_remove_second_photo = 2131362000;

    public static final int button_remove_third_photo = 2131362001;

    public static final int button_report = 2131362002;

    public static final int button_reset_password = 2131362003;

    public static final int button_retry = 2131362004;

    public static final int button_rollback = 2131362005;

    public static final int button_save_filter_modal = 2131362006;

    public static final int button_send_message = 2131362007;

    public static final int button_sign_in = 2131362008;

    public static final int button_to_verification_step = 2131362009;

    public static final int button_unblock = 2131362010;

    public static final int button_verify = 2131362011;

    public static final int button_view_profile = 2131362012;

    public static final int cancer_ascendant = 2131362018;

    public static final int cancer_moon = 2131362019;

    public static final int cancer_sign = 2131362020;

    public static final int capricorn_ascendant = 2131362021;

    public static final int capricorn_moon = 2131362022;

    public static final int capricorn_sign = 2131362023;

    public static final int chatFragment = 2131362033;

    public static final int checkbox_term_of_services = 2131362035;

    public static final int connectionErrorFragment = 2131362063;

    public static final int constraintLayout = 2131362065;

    public static final int constraintLayout2 = 2131362066;

    public static final int constraintLayout4 = 2131362067;

    public static final int constraintLayout5 = 2131362068;

    public static final int constraintLayout6 = 2131362069;

    public static final int constraintLayout7 = 2131362070;

    public static final int container_blocked_item = 2131362072;

    public static final int container_chat_roster_item_card = 2131362073;

    public static final int container_city = 2131362074;

    public static final int container_community_guidelines = 2131362075;

    public static final int container_general_conditions = 2131362076;

    public static final int container_images = 2131362077;

    public static final int container_is_online = 2131362078;

    public static final int container_koloda_item = 2131362079;

    public static final int container_message_request_item = 2131362080;

    public static final int container_my_like_card = 2131362081;

    public static final int container_my_preferences = 2131362082;

    public static final int container_online = 2131362083;

    public static final int container_privacy_policy = 2131362084;

    public static final int container_profile_name = 2131362085;

    public static final int container_profile_photo = 2131362086;

    public static final int container_registration_header = 2131362087;

    public static final int container_rv = 2131362088;

    public static final int container_sun_sign = 2131362089;

    public static final int container_support = 2131362090;

    public static final int custom_intterpretation_button = 2131362103;

    public static final int edittext_chat = 2131362160;

    public static final int et_confirm_password = 2131362169;

    public static final int et_datetime_birth = 2131362170;

    public static final int et_description = 2131362171;

    public static final int et_email = 2131362172;

    public static final int et_first_name = 2131362173;

    public static final int et_last_name = 2131362174;

    public static final int et_password = 2131362175;

    public static final int et_report_subject = 2131362176;

    public static final int et_report_text = 2131362177;

    public static final int flipper = 2131362196;

    public static final int gemini_ascendant = 2131362202;

    public static final int gemini_moon = 2131362203;

    public static final int gemini_sign = 2131362204;

    public static final int google_button = 2131362209;

    public static final int homeFragment = 2131362223;

    public static final int imageView = 2131362236;

    public static final int imageView10 = 2131362237;

    public static final int imageView11 = 2131362238;

    public static final int imageView12 = 2131362239;

    public static final int imageView15 = 2131362240;

    public static final int imageView16 = 2131362241;

    public static final int imageView18 = 2131362242;

    public static final int imageView19 = 2131362243;

    public static final int imageView2 = 2131362244;

    public static final int imageView20 = 2131362245;

    public static final int imageView21 = 2131362246;

    public static final int imageView22 = 2131362247;

    public static final int imageView23 = 2131362248;

    public static final int imageView3 = 2131362249;

    public static final int imageView4 = 2131362250;

    public static final int imageView5 = 2131362251;

    public static final int imageView6 = 2131362252;

    public static final int imageView7 = 2131362253;

    public static final int imageView8 = 2131362254;

    public static final int imageView9 = 2131362255;

    public static final int image_add_profile_photo = 2131362256;

    public static final int image_ascendant_sign = 2131362257;

    public static final int image_astral_map = 2131362258;

    public static final int image_fifth_photo = 2131362259;

    public static final int image_fourth_photo = 2131362260;

    public static final int image_hearth_icon = 2131362261;

    public static final int image_like_logo = 2131362262;

    public static final int image_matched_profile_photo = 2131362263;

    public static final int image_moon_sign = 2131362264;

    public static final int image_my_profile_photo = 2131362265;

    public static final int image_overlay_decline = 2131362266;

    public static final int image_overlay_like = 2131362267;

    public static final int image_profile_photo = 2131362268;

    public static final int image_refuse_icon = 2131362269;

    public static final int image_roster_item_card = 2131362270;

    public static final int image_second_photo = 2131362271;

    public static final int image_spinner_city_drawable = 2131362272;

    public static final int image_spinner_country_drawable = 2131362273;

    public static final int image_sun_sign = 2131362274;

    public static final int image_third_photo = 2131362275;

    public static final int iv_community_guidelines_check = 2131362297;

    public static final int iv_general_conditions_check = 2131362298;

    public static final int iv_online = 2131362299;

    public static final int iv_privacy_policy_check = 2131362300;

    public static final int koloda = 2131362303;

    public static final int layout_access_buttons = 2131362310;

    public static final int left_click_bound = 2131362316;

    public static final int leo_ascendant = 2131362318;

    public static final int leo_moon = 2131362319;

    public static final int leo_sign = 2131362320;

    public static final int libra_ascendant = 2131362321;

    public static final int libra_moon = 2131362322;

    public static final int libra_sign = 2131362323;

    public static final int licen = 2131362324;

    public static final int likesFragment = 2131362326;

    public static final int linearLayout = 2131362331;

    public static final int linearLayout10 = 2131362332;

    public static final int linearLayout11 = 2131362333;

    public static final int linearLayout12 = 2131362334;

    public static final int linearLayout13 = 2131362335;

    public static final int linearLayout14 = 2131362336;

    public static final int linearLayout15 = 2131362337;

    public static final int linearLayout16 = 2131362338;

    public static final int linearLayout17 = 2131362339;

    public static final int linearLayout18 = 2131362340;

    public static final int linearLayout19 = 2131362341;

    public static final int linearLayout2 = 2131362342;

    public static final int linearLayout20 = 2131362343;

    public static final int linearLayout21 = 2131362344;

    public static final int linearLayout3 = 2131362345;

    public static final int linearLayout4 = 2131362346;

    public static final int linearLayout5 = 2131362347;

    public static final int linearLayout6 = 2131362348;

    public static final int linearLayout7 = 2131362349;

    public static final int linearLayout8 = 2131362350;

    public static final int linearLayout9 = 2131362351;

    public static final int loadingProfileFragment = 2131362357;

    public static final int loadingUpdateProfileFragment = 2131362358;

    public static final int loginFragment = 2131362360;

    public static final int matchFragment = 2131362366;

    public static final int messageFragment = 2131362394;

    public static final int messageRequestFragment = 2131362395;

    public static final int message_requests_item_count = 2131362396;

    public static final int myProfileFragment = 2131362434;

    public static final int my_and_received_likes_button = 2131362435;

    public static final int nav_host_fragment = 2131362437;

    public static final int navigation_main = 2131362446;

    public static final int nestedScrollView = 2131362447;

    public static final int number_picker_filter_modal = 2131362462;

    public static final int number_picker_max_km_away = 2131362463;

    public static final int otp_verification_code = 2131362471;

    public static final int pisces_ascendant = 2131362489;

    public static final int pisces_moon = 2131362490;

    public static final int pisces_sign = 2131362491;

    public static final int profile_name = 2131362496;

    public static final int publicProfileFragment = 2131362500;

    public static final int range_slider_age = 2131362503;

    public static final int resetPasswordFragment = 2131362507;

    public static final int right_click_bound = 2131362513;

    public static final int roster_item_card_datetime = 2131362517;

    public static final int roster_item_card_last_message = 2131362518;

    public static final int roster_item_card_name = 2131362519;

    public static final int roster_item_card_read_count = 2131362520;

    public static final int rv_blocked = 2131362525;

    public static final int rv_chat = 2131362526;

    public static final int rv_interpretations = 2131362527;

    public static final int rv_likes = 2131362528;

    public static final int rv_message_request = 2131362529;

    public static final int rv_roster_messages = 2131362530;

    public static final int sagittarius_ascendant = 2131362531;

    public static final int sagittarius_moon = 2131362532;

    public static final int sagittarius_sign = 2131362533;

    public static final int scorpio_ascendant = 2131362539;

    public static final int scorpio_moon = 2131362540;

    public static final int scorpio_sign = 2131362541;

    public static final int segmented_progress_bar = 2131362558;

    public static final int signUpEighthStepFragment = 2131362573;

    public static final int signUpFifthStepFragment = 2131362574;

    public static final int signUpFirstStepFragment = 2131362575;

    public static final int signUpFourthStepFragment = 2131362576;

    public static final int signUpSecondStepFragment = 2131362577;

    public static final int signUpSeventhStepFragment = 2131362578;

    public static final int signUpSixthStepFragment = 2131362579;

    public static final int signUpThirdStepFragment = 2131362580;

    public static final int spinner_city = 2131362596;

    public static final int spinner_country = 2131362597;

    public static final int spinner_gender = 2131362598;

    public static final int spinner_height = 2131362599;

    public static final int spinner_searchable = 2131362600;

    public static final int splashFragment = 2131362601;

    public static final int taurus_ascendant = 2131362641;

    public static final int taurus_moon = 2131362642;

    public static final int taurus_sign = 2131362643;

    public static final int termsFragment = 2131362644;

    public static final int textView = 2131362659;

    public static final int textView10 = 2131362660;

    public static final int textView11 = 2131362661;

    public static final int textView12 = 2131362662;

    public static final int textView13 = 2131362663;

    public static final int textView14 = 2131362664;

    public static final int textView15 = 2131362665;

    public static final int textView2 = 2131362666;

    public static final int textView20 = 2131362667;

    public static final int textView21 = 2131362668;

    public static final int textView22 = 2131362669;

    public static final int textView23 = 2131362670;

    public static final int textView3 = 2131362671;

    public static final int textView30 = 2131362672;

    public static final int textView31 = 2131362673;

    public static final int textView4 = 2131362674;

    public static final int textView5 = 2131362675;

    public static final int textView6 = 2131362676;

    public static final int textView7 = 2131362677;

    public static final int textView8 = 2131362678;

    public static final int textView9 = 2131362679;

    public static final int text_ascendant_sign = 2131362681;

    public static final int text_continue = 2131362682;

    public static final int text_description = 2131362683;

    public static final int text_description_title = 2131362684;

    public static final int text_empty_deck_error = 2131362685;

    public static final int text_forgot_password = 2131362686;

    public static final int text_interpretation_descritpion = 2131362690;

    public static final int text_interpretation_title = 2131362691;

    public static final int text_location = 2131362692;

    public static final int text_match = 2131362693;

    public static final int text_moon_sign = 2131362694;

    public static final int text_profile_name = 2131362695;

    public static final int text_profile_name_age = 2131362696;

    public static final int text_received_chat_item = 2131362697;

    public static final int text_searchable_disabled_error = 2131362698;

    public static final int text_sended_chat_item = 2131362699;

    public static final int text_sun_sign = 2131362700;

    public static final int text_system_chat_item = 2131362701;

    public static final int text_term_of_services = 2131362702;

    public static final int text_title_photos = 2131362703;

    public static final int time_received_chat_item = 2131362718;

    public static final int time_sended_chat_item = 2131362719;

    public static final int tvGenericModalDesc = 2131362741;

    public static final int tvGenericModalTitle = 2131362742;

    public static final int tv_cancel = 2131362743;

    public static final int tv_close_modal = 2131362744;

    public static final int tv_contact_us = 2131362745;

    public static final int tv_delete_account = 2131362746;

    public static final int tv_error_missing_fields = 2131362747;

    public static final int tv_log_in = 2131362748;

    public static final int tv_profile_name = 2131362749;

    public static final int tv_sign_up = 2131362750;

    public static final int tv_to_login = 2131362751;

    public static final int verifyFragment = 2131362762;

    public static final int virgo_ascendant = 2131362772;

    public static final int virgo_moon = 2131362773;

    public static final int virgo_sign = 2131362774;

    public static final int webViewFragment = 2131362777;

    public static final int webview = 2131362778;
  }

  public static final class array {
    private array() {}

    public static final int initial_slider_values = 2130903040;
  }

  public static final class color {
    private color() {}

    public static final int bg_accept_message_request_button = 2131099681;

    public static final int bg_bottom_navigation_view = 2131099682;

    public static final int bg_denied_message_request_button = 2131099683;

    public static final int bg_dropdown_button = 2131099684;

    public static final int bg_photo_placheholder = 2131099685;

    public static final int bg_premium_description = 2131099686;

    public static final int bg_primary_button = 2131099687;

    public static final int bg_unblock_button = 2131099688;

    public static final int black_15_opacity = 2131099689;

    public static final int black_90 = 2131099690;

    public static final int bone_color = 2131099691;

    public static final int bone_color_alt = 2131099692;

    public static final int bone_ray_color = 2131099693;

    public static final int bone_ray_color_alt = 2131099694;

    public static final int confirm_green = 2131099736;

    public static final int danger_red = 2131099737;

    public static final int dark_blue_text = 2131099738;

    public static final int facebook_blue = 2131099803;

    public static final int fg_photo_placheholder = 2131099804;

    public static final int grey = 2131099807;

    public static final int grey_60 = 2131099808;

    public static final int grey_80 = 2131099809;

    public static final int light_pink = 2131099813;

    public static final int light_yellow = 2131099814;

    public static final int palette_dark_blue_80 = 2131100291;

    public static final int palette_primary = 2131100292;

    public static final int palette_quaternary = 2131100293;

    public static final int palette_secondary = 2131100294;

    public static final int palette_tertiary = 2131100295;

    public static final int pink = 2131100296;

    public static final int premium_yellow = 2131100297;

    public static final int preview_message = 2131100298;

    public static final int purple = 2131100311;

    public static final int red = 2131100313;

    public static final int selected_icon = 2131100321;

    public static final int text_unblock_button = 2131100332;

    public static final int white = 2131100368;

    public static final int white_67_opacity = 2131100369;

    public static final int yellow = 2131100370;
  }

  public static final class drawable {
    private drawable() {}

    public static final int acquario_icon = 2131230824;

    public static final int add_photo_placeholder = 2131230825;

    public static final int ariete_icon = 2131230826;

    public static final int arrow_back = 2131230827;

    public static final int arrow_down = 2131230828;

    public static final int arrow_right = 2131230829;

    public static final int astral_map_placeholder = 2131230830;

    public static final int bilancia_icon = 2131230833;

    public static final int blocked_list_icon = 2131230834;

    public static final int bottom_navigation_view_selector = 2131230835;

    public static final int cake_icon = 2131230846;

    public static final int calendar_icon = 2131230847;

    public static final int cancro_icon = 2131230848;

    public static final int capricorno_icon = 2131230849;

    public static final int chat_header = 2131230850;

    public static final int chat_item_bg = 2131230851;

    public static final int chat_settings_button = 2131230852;

    public static final int chat_text_input_bg = 2131230853;

    public static final int check_icon = 2131230854;

    public static final int checkbox = 2131230855;

    public static final int checked_checkbox = 2131230856;

    public static final int community_icon = 2131230895;

    public static final int confirm_icon = 2131230896;

    public static final int couple_background = 2131230897;

    public static final int crown_icon = 2131230898;

    public static final int custom_bg = 2131230899;

    public static final int denied_icon = 2131230900;

    public static final int divider_8dp = 2131230906;

    public static final int email_icon = 2131230907;

    public static final int facebook_icon = 2131230908;

    public static final int filled_home_icon = 2131230909;

    public static final int filled_messages_icon = 2131230910;

    public static final int filled_profile_icon = 2131230911;

    public static final int filter_icon = 2131230912;

    public static final int filter_item_bg_selector = 2131230913;

    public static final int filter_item_selected_bg = 2131230914;

    public static final int filter_item_unselected_bg = 2131230915;

    public static final int footer_profile_bg = 2131230916;

    public static final int fourth_of_six_progressbar = 2131230917;

    public static final int full_wheel = 2131230918;

    public static final int gemelli_icon = 2131230919;

    public static final int google_icon = 2131230920;

    public static final int gradient_overlay = 2131230923;

    public static final int home_icon = 2131230924;

    public static final int home_icon_selector = 2131230925;

    public static final int ic_add_icon = 2131230926;

    public static final int ic_badge_dot_counter = 2131230927;

    public static final int ic_calendar = 2131230928;

    public static final int ic_fifth_of_six_progressbar = 2131230932;

    public static final int ic_icon_button_edit = 2131230933;

    public static final int ic_launcher_foreground = 2131230935;

    public static final int ic_message_request_icon = 2131230939;

    public static final int ic_notification_icon = 2131230944;

    public static final int ic_one_of_six_progressnar = 2131230945;

    public static final int ic_otp_bg = 2131230946;

    public static final int ic_sixth_of_six_progressbar = 2131230949;

    public static final int ic_two_of_six_prorgessbar = 2131230950;

    public static final int icon_delete = 2131230951;

    public static final int icon_edit = 2131230952;

    public static final int icon_heart = 2131230953;

    public static final int icon_like = 2131230954;

    public static final int icon_premium = 2131230955;

    public static final int left = 2131230956;

    public static final int lens_icon = 2131230957;

    public static final int leone_icon = 2131230958;

    public static final int licenses_icon = 2131230959;

    public static final int like_button = 2131230960;

    public static final int location_icon = 2131230961;

    public static final int logo_app = 2131230962;

    public static final int logo_app_wheel = 2131230963;

    public static final int logout_icon = 2131230964;

    public static final int main_gradient = 2131230973;

    public static final int male_icon = 2131230974;

    public static final int match_gradient = 2131230975;

    public static final int message_button = 2131230986;

    public static final int messages_icon = 2131230987;

    public static final int messages_icon_selector = 2131230988;

    public static final int moon_icon = 2131230989;

    public static final int network_error_icon = 2131231001;

    public static final int online_icon = 2131231015;

    public static final int pesci_icon = 2131231016;

    public static final int place_icon = 2131231017;

    public static final int preference_icon = 2131231018;

    public static final int premium_button = 2131231019;

    public static final int primary_button_bg = 2131231020;

    public static final int privacy_icon = 2131231021;

    public static final int profile = 2131231022;

    public static final int profile_button = 2131231023;

    public static final int profile_icon = 2131231024;

    public static final int profile_icon_selector = 2131231025;

    public static final int profile_photo_placeholder = 2131231026;

    public static final int range_icon = 2131231027;

    public static final int refuse_button = 2131231028;

    public static final int refuse_icon = 2131231029;

    public static final int remove_icon = 2131231030;

    public static final int right = 2131231031;

    public static final int rollback_button = 2131231032;

    public static final int sagittario_icon = 2131231033;

    public static final int scorpione_icon = 2131231034;

    public static final int secondary_button_bg = 2131231035;

    public static final int send_message_button = 2131231036;

    public static final int sign_icon = 2131231037;

    public static final int sun_icon = 2131231038;

    public static final int support_icon = 2131231039;

    public static final int terms_icon = 2131231040;

    public static final int third_of_six_progressbar = 2131231043;

    public static final int toggle_bg_selected = 2131231045;

    public static final int toggle_selector = 2131231046;

    public static final int toggles_bg = 2131231047;

    public static final int toggles_text_selector = 2131231048;

    public static final int toro_icon = 2131231051;

    public static final int unblock_bg = 2131231071;

    public static final int unchecked_checkbox = 2131231072;

    public static final int user_icon = 2131231073;

    public static final int vergine_icon = 2131231074;

    public static final int wheel = 2131231075;

    public static final int wheel_profile_button = 2131231076;

    public static final int white_bg = 2131231077;
  }

  public static final class font {
    private font() {}

    public static final int plus_jakarta_sans = 2131296256;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 2131558428;

    public static final int block_item_card = 2131558429;

    public static final int blocked_list_fragment = 2131558430;

    public static final int chat_fragment = 2131558433;

    public static final int chat_roster_fragment = 2131558434;

    public static final int chat_roster_item_card = 2131558435;

    public static final int connection_error_fragment = 2131558441;

    public static final int custom_interpretation_button = 2131558443;

    public static final int delete_account_modal = 2131558451;

    public static final int filter_modal = 2131558468;

    public static final int generic_modal = 2131558469;

    public static final int get_started_fragment = 2131558470;

    public static final int google_button = 2131558471;

    public static final int home_fragment = 2131558472;

    public static final int interpretation_card = 2131558473;

    public static final int item_koloda = 2131558474;

    public static final int likes_fragment = 2131558476;

    public static final int likes_item_card = 2131558477;

    public static final int loading_profile_fragment = 2131558478;

    public static final int loading_update_profile_fragment = 2131558479;

    public static final int login_fragment = 2131558480;

    public static final int match_fragment = 2131558485;

    public static final int message_request_fragment = 2131558500;

    public static final int message_request_item_card = 2131558501;

    public static final int my_and_received_likes_button = 2131558532;

    public static final int my_profile_fragment = 2131558533;

    public static final int premium_modal = 2131558551;

    public static final int profile_options_modal = 2131558552;

    public static final int public_profile_fragment = 2131558553;

    public static final int received_chat_item = 2131558554;

    public static final int report_modal = 2131558555;

    public static final int reset_password_fragment = 2131558556;

    public static final int sended_chat_item = 2131558560;

    public static final int signup_eighth_step_fragment = 2131558561;

    public static final int signup_fifth_step_fragment = 2131558562;

    public static final int signup_first_step_fragment = 2131558563;

    public static final int signup_fourth_step_fragment = 2131558564;

    public static final int signup_second_step_fragment = 2131558565;

    public static final int signup_seventh_step_fragment = 2131558566;

    public static final int signup_sixth_step_fragment = 2131558567;

    public static final int signup_third_step_fragment = 2131558568;

    public static final int splash_fragment = 2131558569;

    public static final int system_chat_item = 2131558571;

    public static final int terms_fragment = 2131558572;

    public static final int verify_account_fragment = 2131558601;

    public static final int webview_fragment = 2131558604;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 2131623936;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689472;

    public static final int ic_launcher_background = 2131689473;

    public static final int ic_launcher_foreground = 2131689474;

    public static final int ic_launcher_monochrome = 2131689475;
  }

  public static final class navigation {
    private navigation() {}

    public static final int navigation_main = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static final int loading_animation = 2131886081;

    public static final int match_animation = 2131886082;
  }

  public static final class string {
    private string() {}

    public static final int a_6_digit_code_has_been_send_to_your_email = 2131951616;

    public static final int accept = 2131951644;

    public static final int add_your_profile_photo_and_other_photos = 2131951646;

    public static final int already_have_an_account = 2131951647;

    public static final int app_name = 2131951649;

    public static final int app_name_prod = 2131951650;

    public static final int app_name_stage = 2131951651;

    public static final int aquarius = 2131951653;

    public static final int aries = 2131951654;

    public static final int ascendant = 2131951655;

    public static final int astral_map = 2131951656;

    public static final int automatic_interpretation = 2131951657;

    public static final int block = 2131951658;

    public static final int blocked_list = 2131951659;

    public static final int buy = 2131951662;

    public static final int calculating_birth_chart = 2131951663;

    public static final int cancer = 2131951664;

    public static final int capricorn = 2131951665;

    public static final int chat_options = 2131951669;

    public static final int city = 2131951671;

    public static final int close = 2131951673;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951674;

    public static final int community_guidelines = 2131951716;

    public static final int community_guidelines_accept_desc = 2131951717;

    public static final int confirm_password = 2131951718;

    public static final int confirm_your_account = 2131951719;

    public static final int connection_error_make_sure_you_are_connected_to_the_internet = 2131951720;

    public static final int contact_us = 2131951721;

    public static final int continue_with_email = 2131951722;

    public static final int continue_with_facebook = 2131951723;

    public static final int continue_with_google = 2131951724;

    public static final int country = 2131951725;

    public static final int country_afghanistan = 2131951726;

    public static final int country_albania = 2131951727;

    public static final int country_algeria = 2131951728;

    public static final int country_andorra = 2131951729;

    public static final int country_angola = 2131951730;

    public static final int country_anguilla = 2131951731;

    public static final int country_antigua_and_barbuda = 2131951732;

    public static final int country_argentina = 2131951733;

    public static final int country_armenia = 2131951734;

    public static final int country_aruba = 2131951735;

    public static final int country_australia = 2131951736;

    public static final int country_austria = 2131951737;

    public static final int country_azerbaijan = 2131951738;

    public static final int country_bahamas = 2131951739;

    public static final int country_bahrain = 2131951740;

    public static final int country_bangladesh = 2131951741;

    public static final int country_barbados = 2131951742;

    public static final int country_belarus = 2131951743;

    public static final int country_belgium = 2131951744;

    public static final int country_belize = 2131951745;

    public static final int country_benin = 2131951746;

    public static final int country_bermuda = 2131951747;

    public static final int country_bhutan = 2131951748;

    public static final int country_bolivia = 2131951749;

    public static final int country_bosnia_and_herzegovina = 2131951750;

    public static final int country_botswana = 2131951751;

    public static final int country_brazil = 2131951752;

    public static final int country_british_indian_ocean_territory = 2131951753;

    public static final int country_brunei = 2131951754;

    public static final int country_bulgaria = 2131951755;

    public static final int country_burkina_faso = 2131951756;

    public static final int country_burma = 2131951757;

    public static final int country_burundi = 2131951758;

    public static final int country_cambodia = 2131951759;

    public static final int country_cameroon = 2131951760;

    public static final int country_canada = 2131951761;

    public static final int country_cape_verde = 2131951762;

    public static final int country_cayman_islands = 2131951763;

    public static final int country_central_african_republic = 2131951764;

    public static final int country_chad = 2131951765;

    public static final int country_chile = 2131951766;

    public static final int country_china = 2131951767;

    public static final int country_christmas_island = 2131951768;

    public static final int country_cocos_keeling_islands = 2131951769;

    public static final int country_colombia = 2131951770;

    public static final int country_comoros = 2131951771;

    public static final int country_congo = 2131951772;

    public static final int country_cook_islands = 2131951773;

    public static final int country_costa_rica = 2131951774;

    public static final int country_croatia = 2131951775;

    public static final int country_cuba = 2131951776;

    public static final int country_cyprus = 2131951777;

    public static final int country_czech_republic = 2131951778;

    public static final int country_denmark = 2131951779;

    public static final int country_djibouti = 2131951780;

    public static final int country_dominica = 2131951781;

    public static final int country_dominican_republic = 2131951782;

    public static final int country_ecuador = 2131951783;

    public static final int country_egypt = 2131951784;

    public static final int country_el_salvador = 2131951785;

    public static final int country_equatorial_guinea = 2131951786;

    public static final int country_eritrea = 2131951787;

    public static final int country_estonia = 2131951788;

    public static final int country_ethiopia = 2131951789;

    public static final int country_falkland_islands = 2131951790;

    public static final int country_faroe_islands = 2131951791;

    public static final int country_fiji = 2131951792;

    public static final int country_finland = 2131951793;

    public static final int country_france = 2131951794;

    public static final int country_french_polynesia = 2131951795;

    public static final int country_gabon = 2131951796;

    public static final int country_gambia = 2131951797;

    public static final int country_georgia = 2131951798;

    public static final int country_germany = 2131951799;

    public static final int country_ghana = 2131951800;

    public static final int country_gibraltar = 2131951801;

    public static final int country_greece = 2131951802;

    public static final int country_greenland = 2131951803;

    public static final int country_grenada = 2131951804;

    public static final int country_guadeloupe = 2131951805;

    public static final int country_guam = 2131951806;

    public static final int country_guatemala = 2131951807;

    public static final int country_guernsey = 2131951808;

    public static final int country_guinea = 2131951809;

    public static final int country_guinea_bissau = 2131951810;

    public static final int country_guyana = 2131951811;

    public static final int country_haiti = 2131951812;

    public static final int country_hashemite_kingdom_of_jordan = 2131951813;

    public static final int country_honduras = 2131951814;

    public static final int country_hong_kong = 2131951815;

    public static final int country_hungary = 2131951816;

    public static final int country_iceland = 2131951817;

    public static final int country_india = 2131951818;

    public static final int country_indonesia = 2131951819;

    public static final int country_iran = 2131951820;

    public static final int country_iraq = 2131951821;

    public static final int country_ireland = 2131951822;

    public static final int country_isle_of_man = 2131951823;

    public static final int country_israel = 2131951824;

    public static final int country_italy = 2131951825;

    public static final int country_jamaica = 2131951826;

    public static final int country_japan = 2131951827;

    public static final int country_jersey = 2131951828;

    public static final int country_jordan = 2131951829;

    public static final int country_kazakhstan = 2131951830;

    public static final int country_kenya = 2131951831;

    public static final int country_korea = 2131951832;

    public static final int country_korea_north = 2131951833;

    public static final int country_korea_south = 2131951834;

    public static final int country_kosovo = 2131951835;

    public static final int country_kuwait = 2131951836;

    public static final int country_kyrgyzstan = 2131951837;

    public static final int country_laos = 2131951838;

    public static final int country_latvia = 2131951839;

    public static final int country_lebanon = 2131951840;

    public static final int country_lesotho = 2131951841;

    public static final int country_liberia = 2131951842;

    public static final int country_libya = 2131951843;

    public static final int country_liechtenstein = 2131951844;

    public static final int country_lithuania = 2131951845;

    public static final int country_luxembourg = 2131951846;

    public static final int country_macau = 2131951847;

    public static final int country_macedonia = 2131951848;

    public static final int country_madagascar = 2131951849;

    public static final int country_malawi = 2131951850;

    public static final int country_malaysia = 2131951851;

    public static final int country_maldives = 2131951852;

    public static final int country_mali = 2131951853;

    public static final int country_malta = 2131951854;

    public static final int country_marshall_islands = 2131951855;

    public static final int country_martinique = 2131951856;

    public static final int country_mauritania = 2131951857;

    public static final int country_mauritius = 2131951858;

    public static final int country_mayotte = 2131951859;

    public static final int country_mexico = 2131951860;

    public static final int country_moldova = 2131951861;

    public static final int country_mongolia = 2131951862;

    public static final int country_montenegro = 2131951863;

    public static final int country_montserrat = 2131951864;

    public static final int country_morocco = 2131951865;

    public static final int country_mozambique = 2131951866;

    public static final int country_myanmar = 2131951867;

    public static final int country_namibia = 2131951868;

    public static final int country_nauru = 2131951869;

    public static final int country_nepal = 2131951870;

    public static final int country_netherlands = 2131951871;

    public static final int country_new_caledonia = 2131951872;

    public static final int country_new_zealand = 2131951873;

    public static final int country_nicaragua = 2131951874;

    public static final int country_niger = 2131951875;

    public static final int country_nigeria = 2131951876;

    public static final int country_niue = 2131951877;

    public static final int country_norfolk_island = 2131951878;

    public static final int country_norway = 2131951879;

    public static final int country_oman = 2131951880;

    public static final int country_pakistan = 2131951881;

    public static final int country_palau = 2131951882;

    public static final int country_panama = 2131951883;

    public static final int country_papua_new_guinea = 2131951884;

    public static final int country_paraguay = 2131951885;

    public static final int country_peru = 2131951886;

    public static final int country_philippines = 2131951887;

    public static final int country_pitcairn = 2131951888;

    public static final int country_poland = 2131951889;

    public static final int country_portugal = 2131951890;

    public static final int country_puerto_rico = 2131951891;

    public static final int country_qatar = 2131951892;

    public static final int country_romania = 2131951893;

    public static final int country_russia = 2131951894;

    public static final int country_rwanda = 2131951895;

    public static final int country_réunion = 2131951896;

    public static final int country_saint_kitts_and_nevis = 2131951897;

    public static final int country_saint_lucia = 2131951898;

    public static final int country_saint_pierre_and_miquelon = 2131951899;

    public static final int country_saint_vincent_and_the_grenadines = 2131951900;

    public static final int country_samoa = 2131951901;

    public static final int country_san_marino = 2131951902;

    public static final int country_sao_tome_and_principe = 2131951903;

    public static final int country_saudi_arabia = 2131951904;

    public static final int country_senegal = 2131951905;

    public static final int country_serbia = 2131951906;

    public static final int country_seychelles = 2131951907;

    public static final int country_sierra_leone = 2131951908;

    public static final int country_singapore = 2131951909;

    public static final int country_slovakia = 2131951910;

    public static final int country_slovenia = 2131951911;

    public static final int country_solomon_islands = 2131951912;

    public static final int country_somalia = 2131951913;

    public static final int country_south_africa = 2131951914;

    public static final int country_south_georgia_and_the_south_sandwich_islands = 2131951915;

    public static final int country_spain = 2131951916;

    public static final int country_sri_lanka = 2131951917;

    public static final int country_sudan = 2131951918;

    public static final int country_suriname = 2131951919;

    public static final int country_swaziland = 2131951920;

    public static final int country_sweden = 2131951921;

    public static final int country_switzerland = 2131951922;

    public static final int country_syria = 2131951923;

    public static final int country_taiwan = 2131951924;

    public static final int country_tanzania = 2131951925;

    public static final int country_thailand = 2131951926;

    public static final int country_timor_leste = 2131951927;

    public static final int country_togo = 2131951928;

    public static final int country_tokelau = 2131951929;

    public static final int country_trinidad_and_tobago = 2131951930;

    public static final int country_tunisia = 2131951931;

    public static final int country_turkey = 2131951932;

    public static final int country_turkmenistan = 2131951933;

    public static final int country_turks_and_caicos_islands = 2131951934;

    public static final int country_uganda = 2131951935;

    public static final int country_ukraine = 2131951936;

    public static final int country_united_arab_emirates = 2131951937;

    public static final int country_united_kingdom = 2131951938;

    public static final int country_united_states = 2131951939;

    public static final int country_uruguay = 2131951940;

    public static final int country_uzbekistan = 2131951941;

    public static final int country_vanuatu = 2131951942;

    public static final int country_venezuela = 2131951943;

    public static final int country_vietnam = 2131951944;

    public static final int country_wallis_and_futuna = 2131951945;

    public static final int country_yemen = 2131951946;

    public static final int country_zambia = 2131951947;

    public static final int country_zimbabwe = 2131951948;

    public static final int create_account = 2131951949;

    public static final int create_an_account = 2131951950;

    public static final int creating = 2131951951;

    public static final int current_city = 2131951952;

    public static final int current_country = 2131951953;

    public static final int datepicker_message = 2131951959;

    public static final int datetime_of_birth = 2131951965;

    public static final int default_web_client_id = 2131951966;

    public static final int dele_account_desc = 2131951967;

    public static final int delete = 2131951968;

    public static final int delete_account = 2131951969;

    public static final int description = 2131951970;

    public static final int discovery = 2131951971;

    public static final int dont_have_an_account = 2131951972;

    public static final int edit_profile = 2131951973;

    public static final int email_address = 2131951974;

    public static final int enter_your_born_information_here = 2131951975;

    public static final int enter_your_information_we_are_almost_there = 2131951976;

    public static final int error = 2131951977;

    public static final int error_different_passwords = 2131951978;

    public static final int error_invalid_email = 2131951984;

    public static final int error_missing_fields = 2131951985;

    public static final int error_missing_term_and_conditions = 2131951986;

    public static final int example_city = 2131951988;

    public static final int example_country = 2131951989;

    public static final int facebook_app_id = 2131951993;

    public static final int facebook_app_id_prod = 2131951994;

    public static final int facebook_app_id_stage = 2131951995;

    public static final int facebook_client_token = 2131951996;

    public static final int facebook_client_token_prod = 2131951997;

    public static final int facebook_client_token_stage = 2131951998;

    public static final int facebook_login_protocol_scheme = 2131951999;

    public static final int facebook_login_protocol_scheme_prod = 2131952000;

    public static final int facebook_login_protocol_scheme_stage = 2131952001;

    public static final int feature_available_soon = 2131952003;

    public static final int female = 2131952004;

    public static final int filter = 2131952005;

    public static final int first_name = 2131952006;

    public static final int forgot_password = 2131952007;

    public static final int gcm_defaultSenderId = 2131952008;

    public static final int gemini = 2131952009;

    public static final int gender = 2131952010;

    public static final int general_conditions = 2131952011;

    public static final int general_conditions_accept_desc = 2131952012;

    public static final int get_custom_interpretation = 2131952013;

    public static final int google_api_key = 2131952014;

    public static final int google_app_id = 2131952015;

    public static final int google_crash_reporting_api_key = 2131952016;

    public static final int google_storage_bucket = 2131952017;

    public static final int height_cm = 2131952018;

    public static final int home = 2131952020;

    public static final int i_have_read_and_agree_to_the = 2131952022;

    public static final int in_how_much_range_you_want_to_see_your_match = 2131952025;

    public static final int last_name = 2131952028;

    public static final int leo = 2131952029;

    public static final int libra = 2131952030;

    public static final int licenses = 2131952032;

    public static final int log_in = 2131952033;

    public static final int log_in_into_your_account = 2131952034;

    public static final int login = 2131952035;

    public static final int logout = 2131952036;

    public static final int male = 2131952052;

    public static final int match_text = 2131952053;

    public static final int message = 2131952074;

    public static final int messages_request = 2131952075;

    public static final int messagges = 2131952076;

    public static final int moon = 2131952078;

    public static final int moon_in = 2131952079;

    public static final int more = 2131952080;

    public static final int my_and_received_likes = 2131952117;

    public static final int my_description = 2131952118;

    public static final int my_likes = 2131952119;

    public static final int my_photos = 2131952120;

    public static final int my_profile = 2131952121;

    public static final int next = 2131952124;

    public static final int no = 2131952125;

    public static final int no_results_found = 2131952126;

    public static final int not_specified = 2131952127;

    public static final int notification_body_on_like = 2131952128;

    public static final int notification_body_on_match = 2131952129;

    public static final int notification_body_on_message_received = 2131952130;

    public static final int notification_body_on_message_request = 2131952131;

    public static final int notification_body_on_message_request_accepted = 2131952132;

    public static final int notification_title_on_like = 2131952133;

    public static final int notification_title_on_match = 2131952134;

    public static final int notification_title_on_message_received = 2131952135;

    public static final int notification_title_on_message_request = 2131952136;

    public static final int notification_title_on_message_request_accepted = 2131952137;

    public static final int ok = 2131952140;

    public static final int online = 2131952141;

    public static final int password = 2131952142;

    public static final int pisces = 2131952149;

    public static final int privacy = 2131952150;

    public static final int privacy_policy = 2131952151;

    public static final int privacy_policy_accept_desc = 2131952152;

    public static final int profile = 2131952153;

    public static final int profile_blocked_successfully = 2131952154;

    public static final int profile_description = 2131952155;

    public static final int profile_photos = 2131952156;

    public static final int profile_reported_successfully = 2131952157;

    public static final int project_id = 2131952158;

    public static final int received_likes = 2131952160;

    public static final int report = 2131952161;

    public static final int report_content = 2131952162;

    public static final int report_object = 2131952163;

    public static final int reset_password = 2131952164;

    public static final int reset_password_desc = 2131952165;

    public static final int reset_password_sent = 2131952166;

    public static final int reset_your_password = 2131952167;

    public static final int retry = 2131952168;

    public static final int sagittarius = 2131952169;

    public static final int save = 2131952171;

    public static final int scorpio = 2131952172;

    public static final int searchable_disabled_error = 2131952174;

    public static final int select_age_range = 2131952175;

    public static final int select_max_km_away = 2131952178;

    public static final int select_the_suggested_item = 2131952180;

    public static final int send_message = 2131952182;

    public static final int sent_request = 2131952183;

    public static final int sign = 2131952184;

    public static final int sign_in = 2131952185;

    public static final int sign_up = 2131952186;

    public static final int signup_now_to_get_started_with_an_account = 2131952187;

    public static final int start_conversation = 2131952188;

    public static final int sun = 2131952190;

    public static final int support = 2131952191;

    public static final int taurus = 2131952192;

    public static final int term_fragment_desc = 2131952193;

    public static final int term_of_services = 2131952194;

    public static final int terms_warning = 2131952195;

    public static final int unblock = 2131952221;

    public static final int updating = 2131952222;

    public static final int updating_profile = 2131952223;

    public static final int upgrade = 2131952224;

    public static final int view_profile = 2131952225;

    public static final int virgo = 2131952226;

    public static final int wanna_delete_account = 2131952227;

    public static final int welcome_back_please_enter_your_details = 2131952228;

    public static final int welcome_to_alderex = 2131952229;

    public static final int what_you_will_get = 2131952230;

    public static final int which_age_do_you_prefer_in_your_partner = 2131952231;

    public static final int which_gender_do_you_prefer_in_your_partner = 2131952232;

    public static final int write_something = 2131952233;

    public static final int yes = 2131952234;

    public static final int your_otp_code = 2131952235;

    public static final int your_preferences = 2131952236;

    public static final int your_request_to_chat_has_been_sent = 2131952237;
  }

  public static final class style {
    private style() {}

    public static final int CustomMaterialTheme = 2132017424;

    public static final int CustomTooltip = 2132017425;

    public static final int MyDatePickerDialog = 2132017450;

    public static final int PremiumButton = 2132017467;

    public static final int PrimaryButton = 2132017468;

    public static final int SecondaryButton = 2132017486;

    public static final int Spinner = 2132017537;

    public static final int TextView_15 = 2132017688;

    public static final int Theme_Alderex = 2132017689;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132148224;

    public static final int data_extraction_rules = 2132148225;
  }
}
