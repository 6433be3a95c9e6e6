package com.talsaria.support;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fall_down_animation = 0x7f04001c;
        public static final int item_animation_fall_down = 0x7f04001e;
        public static final int layout_animation = 0x7f04001f;
        public static final int side_slide = 0x7f040027;
        public static final int slide_from_right = 0x7f040028;

        private anim() {
        }
    }

    public static final class array {
        public static final int JobActionType = 0x7f030000;
        public static final int accountName = 0x7f030001;
        public static final int com_google_android_gms_fonts_certs = 0x7f030002;
        public static final int com_google_android_gms_fonts_certs_dev = 0x7f030003;
        public static final int com_google_android_gms_fonts_certs_prod = 0x7f030004;
        public static final int deviceImei = 0x7f030005;
        public static final int deviceList = 0x7f030006;
        public static final int expenseList = 0x7f030007;
        public static final int jobIdList = 0x7f030008;
        public static final int months_string = 0x7f030009;
        public static final int newDeviceList = 0x7f03000a;
        public static final int oldDeviceList = 0x7f03000b;
        public static final int travelTypeList = 0x7f03000c;
        public static final int vehicleList = 0x7f03000d;
        public static final int vehicleNumberList = 0x7f03000e;

        private array() {
        }
    }

    public static final class color {
        public static final int background = 0x7f06001d;
        public static final int black = 0x7f060022;
        public static final int dark_gray1 = 0x7f06003f;
        public static final int dark_gray2 = 0x7f060040;
        public static final int dark_gray3 = 0x7f060041;
        public static final int dark_green = 0x7f060042;
        public static final int dark_orange = 0x7f060043;
        public static final int dark_red = 0x7f060044;
        public static final int et_bg_gray = 0x7f060073;
        public static final int et_border_gray = 0x7f060074;
        public static final int ic_launcher_background = 0x7f060079;
        public static final int light_blue = 0x7f06007a;
        public static final int light_gray1 = 0x7f06007b;
        public static final int light_gray2 = 0x7f06007c;
        public static final int light_green = 0x7f06007d;
        public static final int light_orange = 0x7f06007e;
        public static final int light_red = 0x7f06007f;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f060254;
        public static final int new_black = 0x7f060259;
        public static final int primary_blue = 0x7f06025d;
        public static final int purple_200 = 0x7f060266;
        public static final int purple_500 = 0x7f060267;
        public static final int purple_700 = 0x7f060268;
        public static final int teal_200 = 0x7f060276;
        public static final int teal_700 = 0x7f060277;
        public static final int white = 0x7f060296;

        private color() {
        }
    }

    public static final class drawable {
        public static final int button_blue_bg = 0x7f080060;
        public static final int button_gray_btn = 0x7f080061;
        public static final int button_white_bg = 0x7f080062;
        public static final int cards_white_gradient_bg = 0x7f080063;
        public static final int check_in_bg = 0x7f080064;
        public static final int circle_bg = 0x7f080065;
        public static final int circular_layer = 0x7f080066;
        public static final int dashed_btn_bg = 0x7f08007a;
        public static final int et_bg = 0x7f080080;
        public static final int et_otp_bg = 0x7f080081;
        public static final int expense_header_bg = 0x7f080082;
        public static final int green_circle_bg = 0x7f080085;
        public static final int half_circle_bg = 0x7f080086;
        public static final int half_rounded_black_bg = 0x7f080087;
        public static final int half_rounded_blue_bg = 0x7f080088;
        public static final int half_rounded_border_bg = 0x7f080089;
        public static final int half_rounded_bottom_bg = 0x7f08008a;
        public static final int ic_add = 0x7f08008b;
        public static final int ic_arrow_down = 0x7f08008c;
        public static final int ic_bag = 0x7f08008d;
        public static final int ic_baseline_123_24 = 0x7f08008e;
        public static final int ic_baseline_add_24 = 0x7f08008f;
        public static final int ic_baseline_business_center_24 = 0x7f080090;
        public static final int ic_baseline_calendar_month_24 = 0x7f080091;
        public static final int ic_baseline_close_24 = 0x7f080092;
        public static final int ic_baseline_credit_card_24 = 0x7f080093;
        public static final int ic_baseline_emoji_transportation_24 = 0x7f080094;
        public static final int ic_baseline_list_alt_24 = 0x7f080095;
        public static final int ic_baseline_lock_24 = 0x7f080096;
        public static final int ic_baseline_refresh_24 = 0x7f080097;
        public static final int ic_baseline_sim_card_24 = 0x7f080098;
        public static final int ic_camera = 0x7f080099;
        public static final int ic_click = 0x7f08009a;
        public static final int ic_close = 0x7f08009c;
        public static final int ic_company = 0x7f08009d;
        public static final int ic_device_imei = 0x7f08009e;
        public static final int ic_dirction_turn = 0x7f08009f;
        public static final int ic_directions = 0x7f0800a0;
        public static final int ic_done = 0x7f0800a1;
        public static final int ic_edit = 0x7f0800a2;
        public static final int ic_et_location = 0x7f0800a3;
        public static final int ic_et_mail = 0x7f0800a4;
        public static final int ic_expense = 0x7f0800a5;
        public static final int ic_food = 0x7f0800a6;
        public static final int ic_fuel = 0x7f0800a7;
        public static final int ic_icon_background = 0x7f0800a8;
        public static final int ic_icon_logo = 0x7f0800a9;
        public static final int ic_ignition = 0x7f0800aa;
        public static final int ic_inventory_install = 0x7f0800ab;
        public static final int ic_inventory_spare = 0x7f0800ac;
        public static final int ic_jobs = 0x7f0800ad;
        public static final int ic_launcher_background = 0x7f0800af;
        public static final int ic_launcher_foreground = 0x7f0800b0;
        public static final int ic_location = 0x7f0800b1;
        public static final int ic_logo = 0x7f0800b2;
        public static final int ic_logout = 0x7f0800b3;
        public static final int ic_map_pointer = 0x7f0800b7;
        public static final int ic_message = 0x7f0800b8;
        public static final int ic_mobile = 0x7f0800b9;
        public static final int ic_more = 0x7f0800ba;
        public static final int ic_odometer = 0x7f0800bf;
        public static final int ic_outline_info_24 = 0x7f0800c0;
        public static final int ic_password = 0x7f0800c1;
        public static final int ic_power = 0x7f0800c4;
        public static final int ic_profile_holder = 0x7f0800c5;
        public static final int ic_router = 0x7f0800c6;
        public static final int ic_rupee = 0x7f0800c7;
        public static final int ic_setting = 0x7f0800c8;
        public static final int ic_signal = 0x7f0800c9;
        public static final int ic_skip_arrow = 0x7f0800ca;
        public static final int ic_spinner_aroow = 0x7f0800cb;
        public static final int ic_stay = 0x7f0800cc;
        public static final int ic_travel_type = 0x7f0800cd;
        public static final int ic_user = 0x7f0800ce;
        public static final int ic_vehicle = 0x7f0800cf;
        public static final int ic_vehicle_type = 0x7f0800d0;
        public static final int ic_widgets = 0x7f0800d1;
        public static final int login_bg = 0x7f0800d2;
        public static final int login_bg_img = 0x7f0800d3;
        public static final int lower_and_left_corner_radius_layer_bg = 0x7f0800d4;
        public static final int lower_and_right_corner_radius_layer_bg = 0x7f0800d5;
        public static final int orange_circle_bg = 0x7f0800ff;
        public static final int otp_bg = 0x7f080100;
        public static final int otp_blue_bg = 0x7f080101;
        public static final int rectangle_bg = 0x7f080102;
        public static final int rectangle_blue_bg = 0x7f080103;
        public static final int ripple_effect_bg = 0x7f080104;
        public static final int splash = 0x7f080105;
        public static final int splash_bg = 0x7f080106;
        public static final int splash_logo = 0x7f080107;
        public static final int talsaria = 0x7f080108;
        public static final int transparent_bg = 0x7f08010d;
        public static final int transparent_blue_bg = 0x7f08010e;
        public static final int upper_layer_bg = 0x7f080122;
        public static final int white_circle_bg = 0x7f080123;

        private drawable() {
        }
    }

    public static final class font {
        public static final int montserrat_bold = 0x7f090000;
        public static final int montserrat_regular = 0x7f090001;

        private font() {
        }
    }

    public static final class id {
        public static final int InventoryFragment = 0x7f0a0005;
        public static final int LogoutFragment = 0x7f0a0006;
        public static final int MessageFragment = 0x7f0a0008;
        public static final int MyExpensesFragment = 0x7f0a0009;
        public static final int OtherTableLayout = 0x7f0a000b;
        public static final int SettingFragment = 0x7f0a0011;
        public static final int TripHistoryFragment = 0x7f0a0014;
        public static final int action_addExpenseFragment_to_viewExpenseFragment = 0x7f0a003b;
        public static final int action_addNewJobFragment_to_selectedJobFragment = 0x7f0a003c;
        public static final int action_editExpenseFragment_to_MyExpenseFragment = 0x7f0a0047;
        public static final int action_editExpenseFragment_to_addExpenseFragment = 0x7f0a0048;
        public static final int action_mainFragment_to_selectedJobFragment = 0x7f0a004a;
        public static final int action_myExpenseFragment_to_addExpenseFragment = 0x7f0a0050;
        public static final int action_myExpenseFragment_to_viewExpenseFragment = 0x7f0a0051;
        public static final int action_selectedJobFragment_to_addNewJobFragment = 0x7f0a0052;
        public static final int action_selectedJobFragment_to_mainFragment = 0x7f0a0053;
        public static final int addExpenseFragment = 0x7f0a0058;
        public static final int addNewJobFragment = 0x7f0a0059;
        public static final int animationView = 0x7f0a0064;
        public static final int btnGetOTP = 0x7f0a007f;
        public static final int btnNext = 0x7f0a0080;
        public static final int btnNextOtp = 0x7f0a0081;
        public static final int btnSubmit = 0x7f0a0082;
        public static final int btnSubmitPassword = 0x7f0a0083;
        public static final int btnVerifyOTP = 0x7f0a0084;
        public static final int btn_accept_job = 0x7f0a0085;
        public static final int btn_add_expense_cancle = 0x7f0a0086;
        public static final int btn_add_expense_yes = 0x7f0a0087;
        public static final int btn_add_vehicle_devices = 0x7f0a0088;
        public static final int btn_cancle = 0x7f0a0089;
        public static final int btn_cancle_expense = 0x7f0a008a;
        public static final int btn_close_expense_desc = 0x7f0a008b;
        public static final int btn_device_details_submit = 0x7f0a008c;
        public static final int btn_expense_submit = 0x7f0a008d;
        public static final int btn_logout_cancle = 0x7f0a008e;
        public static final int btn_logout_yes = 0x7f0a008f;
        public static final int btn_no = 0x7f0a0090;
        public static final int btn_on_going_job = 0x7f0a0091;
        public static final int btn_start_job = 0x7f0a0092;
        public static final int btn_submit = 0x7f0a0093;
        public static final int btn_submit_add_expense = 0x7f0a0094;
        public static final int btn_upload_add_new_expense = 0x7f0a0095;
        public static final int btn_upload_add_new_job = 0x7f0a0096;
        public static final int btn_yes = 0x7f0a0097;
        public static final int cb_gateway = 0x7f0a009e;
        public static final int cb_zhl = 0x7f0a009f;
        public static final int checkInBtn = 0x7f0a00a8;
        public static final int complete_job_btn = 0x7f0a00b9;
        public static final int confirmPasswordLayout = 0x7f0a00bb;
        public static final int coordinatorLayout = 0x7f0a00c6;
        public static final int countTxt = 0x7f0a00c8;
        public static final int cv_upload_img = 0x7f0a00ce;
        public static final int cv_upload_img1 = 0x7f0a00cf;
        public static final int cv_upload_img2 = 0x7f0a00d0;
        public static final int cv_upload_img3 = 0x7f0a00d1;
        public static final int dateImg = 0x7f0a00d7;
        public static final int date_rl = 0x7f0a00d9;
        public static final int date_tv = 0x7f0a00da;
        public static final int details2 = 0x7f0a00e6;
        public static final int details3 = 0x7f0a00e7;
        public static final int details4 = 0x7f0a00e8;
        public static final int details6 = 0x7f0a00e9;
        public static final int details8 = 0x7f0a00ea;
        public static final int details9 = 0x7f0a00eb;
        public static final int deviceTxt = 0x7f0a00ec;
        public static final int device_img = 0x7f0a00ed;
        public static final int devicesFragment = 0x7f0a00ee;
        public static final int digital_clock = 0x7f0a00f0;
        public static final int drawer_layout = 0x7f0a0100;
        public static final int editExpenseFragment = 0x7f0a0108;
        public static final int edit_text = 0x7f0a010a;
        public static final int emailLayout = 0x7f0a010e;
        public static final int end = 0x7f0a010f;
        public static final int errorTxt = 0x7f0a0114;
        public static final int etConfirmPassword = 0x7f0a0115;
        public static final int etFirstName = 0x7f0a0116;
        public static final int etLastName = 0x7f0a0117;
        public static final int etNewPassword = 0x7f0a0118;
        public static final int etOldDevice = 0x7f0a0119;
        public static final int etOldSim = 0x7f0a011a;
        public static final int etRemark = 0x7f0a011b;
        public static final int etVehicleNumber = 0x7f0a011c;
        public static final int et_1 = 0x7f0a011d;
        public static final int et_2 = 0x7f0a011e;
        public static final int et_3 = 0x7f0a011f;
        public static final int et_4 = 0x7f0a0120;
        public static final int et_5 = 0x7f0a0121;
        public static final int et_6 = 0x7f0a0122;
        public static final int et_amount = 0x7f0a0123;
        public static final int et_base_location = 0x7f0a0124;
        public static final int et_city = 0x7f0a0125;
        public static final int et_confirm_password = 0x7f0a0126;
        public static final int et_email = 0x7f0a0127;
        public static final int et_email_forgot_password = 0x7f0a0128;
        public static final int et_email_mob = 0x7f0a0129;
        public static final int et_expense_description = 0x7f0a012a;
        public static final int et_first_name = 0x7f0a012b;
        public static final int et_hotel_name = 0x7f0a012c;
        public static final int et_last_name = 0x7f0a012d;
        public static final int et_mobile = 0x7f0a012e;
        public static final int et_pass = 0x7f0a012f;
        public static final int et_password = 0x7f0a0130;
        public static final int expense_data_recyclerview = 0x7f0a0134;
        public static final int fab = 0x7f0a0135;
        public static final int foodTableLayout = 0x7f0a0143;
        public static final int food_info = 0x7f0a0144;
        public static final int fragment = 0x7f0a0146;
        public static final int gpsDateTime = 0x7f0a014e;
        public static final int gps_status = 0x7f0a014f;
        public static final int ignition_status = 0x7f0a0161;
        public static final int image_mobile = 0x7f0a0165;
        public static final int imgConfirmPassword = 0x7f0a016b;
        public static final int imgEmail = 0x7f0a016c;
        public static final int imgExpenseClose = 0x7f0a016d;
        public static final int imgLocation = 0x7f0a016e;
        public static final int imgMobile = 0x7f0a016f;
        public static final int imgPassword = 0x7f0a0170;
        public static final int imgUserName = 0x7f0a0171;
        public static final int img_close_details = 0x7f0a0172;
        public static final int img_direction = 0x7f0a0173;
        public static final int img_expense = 0x7f0a0174;
        public static final int img_location = 0x7f0a0175;
        public static final int img_new_job1 = 0x7f0a0176;
        public static final int img_new_job2 = 0x7f0a0177;
        public static final int img_new_job3 = 0x7f0a0178;
        public static final int img_new_job_close1 = 0x7f0a0179;
        public static final int img_new_job_close2 = 0x7f0a017a;
        public static final int img_new_job_close3 = 0x7f0a017b;
        public static final int img_new_sim = 0x7f0a017c;
        public static final int img_profile = 0x7f0a017d;
        public static final int img_sim = 0x7f0a017e;
        public static final int img_spalsh_logo = 0x7f0a017f;
        public static final int img_vehi_no = 0x7f0a0180;
        public static final int input_otp_1 = 0x7f0a0184;
        public static final int input_otp_2 = 0x7f0a0185;
        public static final int input_otp_3 = 0x7f0a0186;
        public static final int input_otp_4 = 0x7f0a0187;
        public static final int input_otp_5 = 0x7f0a0188;
        public static final int input_otp_6 = 0x7f0a0189;
        public static final int installDeviceAccount = 0x7f0a018a;
        public static final int installDeviceSim = 0x7f0a018b;
        public static final int installDeviceTrackerName = 0x7f0a018c;
        public static final int inventory_installation_recyclerview = 0x7f0a018d;
        public static final int inventory_spare_recyclerview = 0x7f0a018e;
        public static final int inventory_used_recyclerview = 0x7f0a018f;
        public static final int jobFragment = 0x7f0a0194;
        public static final int jobIdTxt = 0x7f0a0195;
        public static final int job_list_recyclerview = 0x7f0a0196;
        public static final int job_title = 0x7f0a0197;
        public static final int list_view = 0x7f0a01a9;
        public static final int llAccountNameSpinner = 0x7f0a01aa;
        public static final int llAccountNameSpinnerReplaceDevice = 0x7f0a01ab;
        public static final int llDevice = 0x7f0a01ac;
        public static final int llDeviceNewInstallation = 0x7f0a01ad;
        public static final int llDeviceReplaceDevice = 0x7f0a01ae;
        public static final int llExpenseSpinner = 0x7f0a01af;
        public static final int llExpenseTypeForFood = 0x7f0a01b0;
        public static final int llExpenseTypeForOther = 0x7f0a01b1;
        public static final int llFirst = 0x7f0a01b2;
        public static final int llHotelName = 0x7f0a01b3;
        public static final int llJobDate = 0x7f0a01b4;
        public static final int llJobIdSpinner = 0x7f0a01b5;
        public static final int llNewDevice = 0x7f0a01b6;
        public static final int llNewInstallation = 0x7f0a01b7;
        public static final int llNewSIMNo = 0x7f0a01b8;
        public static final int llNoDataFound = 0x7f0a01b9;
        public static final int llOldDevice = 0x7f0a01ba;
        public static final int llOwnerTypeNewInstallation = 0x7f0a01bb;
        public static final int llOwnerTypeReplaceDevice = 0x7f0a01bc;
        public static final int llRemark = 0x7f0a01bd;
        public static final int llReplaceDevice = 0x7f0a01be;
        public static final int llSIMNo = 0x7f0a01bf;
        public static final int llSelectVehicle = 0x7f0a01c0;
        public static final int llSimIdNewInstallation = 0x7f0a01c1;
        public static final int llSimIdReplaceDevice = 0x7f0a01c2;
        public static final int llStayDate = 0x7f0a01c3;
        public static final int llTotal = 0x7f0a01c4;
        public static final int llTravelType = 0x7f0a01c5;
        public static final int llTripHistorySpinner = 0x7f0a01c6;
        public static final int llVehicleNumber = 0x7f0a01c7;
        public static final int llVehicleNumberNewInstallation = 0x7f0a01c8;
        public static final int llVehicleNumberSpinnerReplaceDevice = 0x7f0a01c9;
        public static final int llVehicleTypeIdNewInstallation = 0x7f0a01ca;
        public static final int llVehicleTypeIdReplaceDevice = 0x7f0a01cb;
        public static final int ll_add_job_details = 0x7f0a01cc;
        public static final int ll_buttons = 0x7f0a01cd;
        public static final int ll_description = 0x7f0a01ce;
        public static final int ll_details1 = 0x7f0a01cf;
        public static final int ll_details5 = 0x7f0a01d0;
        public static final int ll_details7 = 0x7f0a01d1;
        public static final int ll_food = 0x7f0a01d2;
        public static final int ll_food_partition_line = 0x7f0a01d3;
        public static final int ll_installation = 0x7f0a01d4;
        public static final int ll_installtion_device = 0x7f0a01d5;
        public static final int ll_job_name = 0x7f0a01d6;
        public static final int ll_job_type = 0x7f0a01d7;
        public static final int ll_line = 0x7f0a01d8;
        public static final int ll_location = 0x7f0a01d9;
        public static final int ll_new_job_details = 0x7f0a01da;
        public static final int ll_other = 0x7f0a01db;
        public static final int ll_other_partition_line = 0x7f0a01dc;
        public static final int ll_sent_email = 0x7f0a01dd;
        public static final int ll_sign_in = 0x7f0a01de;
        public static final int ll_sign_in_time = 0x7f0a01df;
        public static final int ll_signin = 0x7f0a01e0;
        public static final int ll_signup_forgot_pass = 0x7f0a01e1;
        public static final int ll_spare = 0x7f0a01e2;
        public static final int ll_stay = 0x7f0a01e3;
        public static final int ll_stay_partition_line = 0x7f0a01e4;
        public static final int ll_travel = 0x7f0a01e5;
        public static final int ll_used = 0x7f0a01e6;
        public static final int ll_vehicle_details = 0x7f0a01e7;
        public static final int locationLayout = 0x7f0a01e9;
        public static final int login_btn = 0x7f0a01ea;
        public static final int mainFragment = 0x7f0a01ef;
        public static final int mainFragment_signInTime = 0x7f0a01f0;
        public static final int mobileLayout = 0x7f0a020e;
        public static final int nIDeviceSpinner = 0x7f0a022e;
        public static final int nIOwnerTypeSpinner = 0x7f0a022f;
        public static final int nISimIdSpinner = 0x7f0a0230;
        public static final int nISpinnerVehicleTypeId = 0x7f0a0231;
        public static final int nav_graph = 0x7f0a0233;
        public static final int nav_tv = 0x7f0a0235;
        public static final int navigation_view = 0x7f0a023d;
        public static final int newSimTxt = 0x7f0a0241;
        public static final int new_device_count = 0x7f0a0242;
        public static final int new_job_radio_btn = 0x7f0a0243;
        public static final int noDataLayout = 0x7f0a0244;
        public static final int noExpenseFound = 0x7f0a0245;
        public static final int other_info = 0x7f0a0251;
        public static final int otp_layout = 0x7f0a0252;
        public static final int passwordLayout = 0x7f0a025c;
        public static final int pbUploadingImage = 0x7f0a0260;
        public static final int pbUploadingImageOne = 0x7f0a0261;
        public static final int pbUploadingImageThree = 0x7f0a0262;
        public static final int pbUploadingImageTwo = 0x7f0a0263;
        public static final int progressBar = 0x7f0a0269;
        public static final int rDNewDeviceSpinner = 0x7f0a026c;
        public static final int rDNewSimSpinner = 0x7f0a026d;
        public static final int rDOwnerTypeSpinner = 0x7f0a026e;
        public static final int rDVehicleTypeIdSpinner = 0x7f0a026f;
        public static final int rDspinnerVehicleNumber = 0x7f0a0270;
        public static final int radioJobExpense = 0x7f0a0273;
        public static final int radioRegularExpense = 0x7f0a0274;
        public static final int radio_expense_group = 0x7f0a0275;
        public static final int radio_group = 0x7f0a0276;
        public static final int rdSpinnerAccountName = 0x7f0a0278;
        public static final int reSendCustom = 0x7f0a0279;
        public static final int reSendTxt = 0x7f0a027a;
        public static final int recyclerview_vehicle_list = 0x7f0a027c;
        public static final int refresh = 0x7f0a027d;
        public static final int refreshExpenseList = 0x7f0a027e;
        public static final int refreshJobList = 0x7f0a027f;
        public static final int refreshLayout = 0x7f0a0280;
        public static final int refreshViewExpenseList = 0x7f0a0281;
        public static final int refresh_img = 0x7f0a0282;
        public static final int replace_job_radio_btn = 0x7f0a0283;
        public static final int rlJobId = 0x7f0a028b;
        public static final int rlMyExpense = 0x7f0a028c;
        public static final int rl_1 = 0x7f0a028d;
        public static final int rl_2 = 0x7f0a028e;
        public static final int rl_3 = 0x7f0a028f;
        public static final int rl_4 = 0x7f0a0290;
        public static final int rl_5 = 0x7f0a0291;
        public static final int rl_6 = 0x7f0a0292;
        public static final int rl_7 = 0x7f0a0293;
        public static final int rl_8 = 0x7f0a0294;
        public static final int rl_9 = 0x7f0a0295;
        public static final int rl_account_name_spinner = 0x7f0a0296;
        public static final int rl_horizontal = 0x7f0a0297;
        public static final int rl_horizontal1 = 0x7f0a0298;
        public static final int rl_job_details = 0x7f0a0299;
        public static final int rl_progress = 0x7f0a029a;
        public static final int rl_vehicle_tv = 0x7f0a029b;
        public static final int rv_my_expense = 0x7f0a02a0;
        public static final int scrollView3 = 0x7f0a02ab;
        public static final int selectedJobFragment = 0x7f0a02ba;
        public static final int sim_txt = 0x7f0a02c2;
        public static final int spareRefreshLayout = 0x7f0a02d0;
        public static final int spare_device_count = 0x7f0a02d1;
        public static final int spinnerAccountName = 0x7f0a02d3;
        public static final int spinnerActionType = 0x7f0a02d4;
        public static final int spinnerDevice = 0x7f0a02d5;
        public static final int spinnerDeviceName = 0x7f0a02d6;
        public static final int spinnerExpenseCategory = 0x7f0a02d7;
        public static final int spinnerExpenseTypeFood = 0x7f0a02d8;
        public static final int spinnerExpenseTypeOther = 0x7f0a02d9;
        public static final int spinnerJobId = 0x7f0a02da;
        public static final int spinnerNewDevice = 0x7f0a02db;
        public static final int spinnerNewSIMNo = 0x7f0a02dc;
        public static final int spinnerSIMNo = 0x7f0a02dd;
        public static final int spinnerSelectLocation = 0x7f0a02de;
        public static final int spinnerSelectMonth = 0x7f0a02df;
        public static final int spinnerSelectVehicle = 0x7f0a02e0;
        public static final int spinnerTravelType = 0x7f0a02e1;
        public static final int spinnerVehicleNo = 0x7f0a02e2;
        public static final int start = 0x7f0a02ed;
        public static final int stayTableLayout = 0x7f0a02f7;
        public static final int stay_info = 0x7f0a02f8;
        public static final int sv_expense = 0x7f0a02fe;
        public static final int sv_view = 0x7f0a02ff;
        public static final int textView = 0x7f0a0319;
        public static final int tl_added_jobs = 0x7f0a032a;
        public static final int toolbar = 0x7f0a032c;
        public static final int travel_info = 0x7f0a0338;
        public static final int traveltableLayout = 0x7f0a0339;
        public static final int trip_history_list_recyclerview = 0x7f0a033b;
        public static final int tvAddPhoto = 0x7f0a033c;
        public static final int tvApprovedTotal = 0x7f0a033d;
        public static final int tvClaimedTotal = 0x7f0a033e;
        public static final int tvConfirmPassError = 0x7f0a033f;
        public static final int tvConfirmPasswordError = 0x7f0a0340;
        public static final int tvEmailError = 0x7f0a0341;
        public static final int tvErrorDescription = 0x7f0a0342;
        public static final int tvErrorDeviceImei = 0x7f0a0343;
        public static final int tvErrorEnterRemark = 0x7f0a0344;
        public static final int tvErrorEnterVehicleNo = 0x7f0a0345;
        public static final int tvErrorNoDeviceAllocated = 0x7f0a0346;
        public static final int tvErrorNoJobs = 0x7f0a0347;
        public static final int tvErrorSelectActionType = 0x7f0a0348;
        public static final int tvErrorSelectAmount = 0x7f0a0349;
        public static final int tvErrorSelectDevice = 0x7f0a034a;
        public static final int tvErrorSelectExpenseCategory = 0x7f0a034b;
        public static final int tvErrorSelectExpenseFood = 0x7f0a034c;
        public static final int tvErrorSelectExpenseOther = 0x7f0a034d;
        public static final int tvErrorSelectHotelName = 0x7f0a034e;
        public static final int tvErrorSelectJobDate = 0x7f0a034f;
        public static final int tvErrorSelectJobId = 0x7f0a0350;
        public static final int tvErrorSelectNewDevice = 0x7f0a0351;
        public static final int tvErrorSelectNewSim = 0x7f0a0352;
        public static final int tvErrorSelectSim = 0x7f0a0353;
        public static final int tvErrorSelectStayDate = 0x7f0a0354;
        public static final int tvErrorSelectTravelType = 0x7f0a0355;
        public static final int tvErrorSelectVehicleType = 0x7f0a0356;
        public static final int tvErrorSelectedMonth = 0x7f0a0357;
        public static final int tvErrorSimNo = 0x7f0a0358;
        public static final int tvErrorUploadImage = 0x7f0a0359;
        public static final int tvFirstNameError = 0x7f0a035a;
        public static final int tvJobDate = 0x7f0a035b;
        public static final int tvJobId = 0x7f0a035c;
        public static final int tvLastNameError = 0x7f0a035d;
        public static final int tvLocationError = 0x7f0a035e;
        public static final int tvMobileNoError = 0x7f0a035f;
        public static final int tvMobileNumberError = 0x7f0a0360;
        public static final int tvNewPassError = 0x7f0a0361;
        public static final int tvNoJobs = 0x7f0a0362;
        public static final int tvOTPError = 0x7f0a0363;
        public static final int tvPasswordError = 0x7f0a0364;
        public static final int tvStayDate = 0x7f0a0365;
        public static final int tvSwipDown = 0x7f0a0366;
        public static final int tvTotalApproved = 0x7f0a0367;
        public static final int tvTotalClaimed = 0x7f0a0368;
        public static final int tvTransactionDate = 0x7f0a0369;
        public static final int tvUserNameError = 0x7f0a036a;
        public static final int tv_account = 0x7f0a036b;
        public static final int tv_account_address = 0x7f0a036c;
        public static final int tv_account_name = 0x7f0a036d;
        public static final int tv_add = 0x7f0a036e;
        public static final int tv_auto_desc = 0x7f0a036f;
        public static final int tv_bus_desc = 0x7f0a0370;
        public static final int tv_check_in_location = 0x7f0a0371;
        public static final int tv_code = 0x7f0a0372;
        public static final int tv_completed = 0x7f0a0373;
        public static final int tv_completed_on = 0x7f0a0374;
        public static final int tv_device_imei = 0x7f0a0375;
        public static final int tv_device_name = 0x7f0a0376;
        public static final int tv_email = 0x7f0a0377;
        public static final int tv_expense_description = 0x7f0a0378;
        public static final int tv_expense_picture = 0x7f0a0379;
        public static final int tv_food_desc = 0x7f0a037a;
        public static final int tv_forgot_password = 0x7f0a037b;
        public static final int tv_gateway_values = 0x7f0a037c;
        public static final int tv_jobId = 0x7f0a037d;
        public static final int tv_jobType = 0x7f0a037e;
        public static final int tv_job_description = 0x7f0a037f;
        public static final int tv_job_description_custom = 0x7f0a0380;
        public static final int tv_job_description_name = 0x7f0a0381;
        public static final int tv_job_id = 0x7f0a0382;
        public static final int tv_job_id_name = 0x7f0a0383;
        public static final int tv_job_location = 0x7f0a0384;
        public static final int tv_job_location_name = 0x7f0a0385;
        public static final int tv_job_type = 0x7f0a0386;
        public static final int tv_job_type_name = 0x7f0a0387;
        public static final int tv_jobid_name = 0x7f0a0388;
        public static final int tv_location_direction = 0x7f0a0389;
        public static final int tv_my_expense_approved = 0x7f0a038a;
        public static final int tv_my_expense_date = 0x7f0a038b;
        public static final int tv_my_expense_requested = 0x7f0a038c;
        public static final int tv_name = 0x7f0a038d;
        public static final int tv_resend_otp = 0x7f0a038e;
        public static final int tv_selected_job_type = 0x7f0a038f;
        public static final int tv_selected_job_type_name = 0x7f0a0390;
        public static final int tv_sign_in = 0x7f0a0391;
        public static final int tv_sign_in_time = 0x7f0a0392;
        public static final int tv_sign_up = 0x7f0a0393;
        public static final int tv_stay_desc = 0x7f0a0394;
        public static final int tv_sub_title = 0x7f0a0395;
        public static final int tv_tap_here = 0x7f0a0396;
        public static final int tv_taxi_desc = 0x7f0a0397;
        public static final int tv_title = 0x7f0a0398;
        public static final int tv_version = 0x7f0a0399;
        public static final int tv_welcome_name = 0x7f0a039a;
        public static final int txtConfirmPassword = 0x7f0a039b;
        public static final int txtConfirmPasswordCustom = 0x7f0a039c;
        public static final int txtConfirmPasswordLayout = 0x7f0a039d;
        public static final int txtConfrimPass = 0x7f0a039e;
        public static final int txtCustom = 0x7f0a039f;
        public static final int txtEmail = 0x7f0a03a0;
        public static final int txtEmailCustom = 0x7f0a03a1;
        public static final int txtEmailLayout = 0x7f0a03a2;
        public static final int txtLocation = 0x7f0a03a3;
        public static final int txtLocationLayout = 0x7f0a03a4;
        public static final int txtMobile = 0x7f0a03a5;
        public static final int txtMobileCustom = 0x7f0a03a6;
        public static final int txtMobileLayout = 0x7f0a03a7;
        public static final int txtMobileNumber = 0x7f0a03a8;
        public static final int txtOTP = 0x7f0a03a9;
        public static final int txtOdometer = 0x7f0a03aa;
        public static final int txtPassword = 0x7f0a03ab;
        public static final int txtPasswordCustom = 0x7f0a03ac;
        public static final int txtPasswordLayout = 0x7f0a03ad;
        public static final int txtSelectMonth = 0x7f0a03ae;
        public static final int txtUserName = 0x7f0a03af;
        public static final int txtUserNameCustom = 0x7f0a03b0;
        public static final int txtUserNameLayout = 0x7f0a03b1;
        public static final int txtVehicelDetails = 0x7f0a03b2;
        public static final int txt_device_no = 0x7f0a03b3;
        public static final int txt_dia = 0x7f0a03b4;
        public static final int txt_sim_no = 0x7f0a03b5;
        public static final int txt_vehicle_no = 0x7f0a03b6;
        public static final int typeinstallationTxt = 0x7f0a03b7;
        public static final int usedRefreshLayout = 0x7f0a03c0;
        public static final int used_device_count = 0x7f0a03c1;
        public static final int userNameLayout = 0x7f0a03c2;
        public static final int vehicleTypeSpinner = 0x7f0a03c3;
        public static final int vehicle_no = 0x7f0a03c4;
        public static final int vehicle_status = 0x7f0a03c5;
        public static final int viewExpenseFragment = 0x7f0a03c7;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_check_in = 0x7f0d001c;
        public static final int activity_forgot_password = 0x7f0d001d;
        public static final int activity_fpenter_mobile = 0x7f0d001e;
        public static final int activity_login = 0x7f0d001f;
        public static final int activity_main = 0x7f0d0020;
        public static final int activity_new_password = 0x7f0d0021;
        public static final int activity_otpscreen = 0x7f0d0022;
        public static final int activity_password = 0x7f0d0023;
        public static final int activity_register = 0x7f0d0024;
        public static final int activity_registration = 0x7f0d0025;
        public static final int activity_splash = 0x7f0d0026;
        public static final int custom_error_dialog_layout = 0x7f0d002a;
        public static final int custom_expense_info_dialog_layout = 0x7f0d002b;
        public static final int custom_success_dialog_layout = 0x7f0d002c;
        public static final int custom_yes_no_dialog_layout = 0x7f0d002d;
        public static final int dialog_progress = 0x7f0d003f;
        public static final int edit_expense_single_layout = 0x7f0d0040;
        public static final int expense_description_dialog_layout = 0x7f0d0041;
        public static final int expense_details_single_layout = 0x7f0d0042;
        public static final int expense_info_dialog = 0x7f0d0043;
        public static final int fragment_add_expense = 0x7f0d0044;
        public static final int fragment_add_new_job = 0x7f0d0045;
        public static final int fragment_check_in = 0x7f0d0046;
        public static final int fragment_devices = 0x7f0d0047;
        public static final int fragment_edit_expense = 0x7f0d0048;
        public static final int fragment_inventory = 0x7f0d0049;
        public static final int fragment_job = 0x7f0d004a;
        public static final int fragment_job_list = 0x7f0d004b;
        public static final int fragment_logout = 0x7f0d004c;
        public static final int fragment_message = 0x7f0d004d;
        public static final int fragment_my_expenses = 0x7f0d004e;
        public static final int fragment_selected_job = 0x7f0d004f;
        public static final int fragment_setting = 0x7f0d0050;
        public static final int fragment_trip_history = 0x7f0d0051;
        public static final int fragment_view_expense = 0x7f0d0052;
        public static final int inventory_installation_single_card = 0x7f0d0053;
        public static final int job_single_view = 0x7f0d0054;
        public static final int my_expense_single_card_layout = 0x7f0d0085;
        public static final int nav_header = 0x7f0d0086;
        public static final int searchable_spinner = 0x7f0d0096;
        public static final int spinner_layout = 0x7f0d009a;
        public static final int trip_history_cardview = 0x7f0d00ac;
        public static final int vehicle_device_list = 0x7f0d00b4;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_menu = 0x7f0e0000;
        public static final int on_going_jobapp_bar = 0x7f0e0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int error = 0x7f120000;
        public static final int loader = 0x7f120002;
        public static final int success = 0x7f120003;
        public static final int under_construction = 0x7f120004;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f13001d;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130026;
        public static final int default_web_client_id = 0x7f13003a;
        public static final int exit_app = 0x7f130042;
        public static final int gcm_defaultSenderId = 0x7f13004a;
        public static final int go_to_setting = 0x7f13004b;
        public static final int google_api_key = 0x7f13004c;
        public static final int google_app_id = 0x7f13004d;
        public static final int google_crash_reporting_api_key = 0x7f13004e;
        public static final int google_storage_bucket = 0x7f13004f;
        public static final int grant_permission = 0x7f130050;
        public static final int hello_blank_fragment = 0x7f130051;
        public static final int permission_req = 0x7f1300a6;
        public static final int project_id = 0x7f1300a7;
        public static final int this_app_need_loc_n_stor_perm_work_any_prob = 0x7f1300ac;
        public static final int unable_to_process = 0x7f1300b8;
        public static final int we_have_sent_an_otp = 0x7f1300b9;
        public static final int you_have_denied_some_permission = 0x7f1300ba;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomTextViewHeader_1 = 0x7f140110;
        public static final int CustomTextViewHeader_2 = 0x7f140111;
        public static final int CustomTextViewHeader_3 = 0x7f140112;
        public static final int CustomTextViewHeader_4 = 0x7f140113;
        public static final int CustomTextViewHeader_5 = 0x7f140114;
        public static final int CustomTextViewHeader_6 = 0x7f140115;
        public static final int MyEditTextTheme = 0x7f14012b;
        public static final int TextAppearanceBody1 = 0x7f140205;
        public static final int TextAppearanceBody2 = 0x7f140206;
        public static final int TextAppearanceSubtitle1 = 0x7f140207;
        public static final int TextAppearanceSubtitle2 = 0x7f140208;
        public static final int Theme_TalsaRiaSupport = 0x7f14026e;
        public static final int ToolbarColoredBackArrow = 0x7f1402d4;
        public static final int transparentDialog = 0x7f140431;

        private style() {
        }
    }

    public static final class xml {
        public static final int activity_splash_scene = 0x7f160000;
        public static final int provider_paths = 0x7f160003;

        private xml() {
        }
    }
}
