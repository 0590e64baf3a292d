package com.example.kpdarbuapskaita;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int AliceBlue = 2131034112;

    public static final int AntiqueWhite = 2131034113;

    public static final int Aqua = 2131034114;

    public static final int Aquamarine = 2131034115;

    public static final int Azure = 2131034116;

    public static final int Beige = 2131034117;

    public static final int Bisque = 2131034118;

    public static final int Black = 2131034119;

    public static final int BlanchedAlmond = 2131034120;

    public static final int Blue = 2131034121;

    public static final int BlueViolet = 2131034122;

    public static final int Brown = 2131034123;

    public static final int BurlyWood = 2131034124;

    public static final int CadetBlue = 2131034125;

    public static final int Chartreuse = 2131034126;

    public static final int Chocolate = 2131034127;

    public static final int ColorOnPrimary = 2131034128;

    public static final int ColorOnSecondary = 2131034129;

    public static final int ColorPrimary = 2131034130;

    public static final int ColorPrimaryVariant = 2131034131;

    public static final int ColorSecondary = 2131034132;

    public static final int ColorSecondaryVariant = 2131034133;

    public static final int Coral = 2131034134;

    public static final int CornSilk = 2131034135;

    public static final int CornflowerBlue = 2131034136;

    public static final int Crimson = 2131034137;

    public static final int Cyan = 2131034138;

    public static final int DarkBlue = 2131034139;

    public static final int DarkCyan = 2131034140;

    public static final int DarkGoldenrod = 2131034141;

    public static final int DarkGray = 2131034142;

    public static final int DarkGreen = 2131034143;

    public static final int DarkKhaki = 2131034144;

    public static final int DarkMagenta = 2131034145;

    public static final int DarkOliveGreen = 2131034146;

    public static final int DarkOrange = 2131034147;

    public static final int DarkOrchid = 2131034148;

    public static final int DarkRed = 2131034149;

    public static final int DarkSalmon = 2131034150;

    public static final int DarkSeaGreen = 2131034151;

    public static final int DarkSlateBlue = 2131034152;

    public static final int DarkSlateGray = 2131034153;

    public static final int DarkTurquoise = 2131034154;

    public static final int DarkViolet = 2131034155;

    public static final int DeepPink = 2131034156;

    public static final int DeepSkyBlue = 2131034157;

    public static final int DimGray = 2131034158;

    public static final int DodgerBlue = 2131034159;

    public static final int FireBrick = 2131034160;

    public static final int FloralWhite = 2131034161;

    public static final int ForestGreen = 2131034162;

    public static final int Fuchsia = 2131034163;

    public static final int GainsBorrow = 2131034164;

    public static final int GhostWhite = 2131034165;

    public static final int Gold = 2131034166;

    public static final int Goldenrod = 2131034167;

    public static final int Gray = 2131034168;

    public static final int Green = 2131034169;

    public static final int GreenYellow = 2131034170;

    public static final int Honeydew = 2131034171;

    public static final int HotPink = 2131034172;

    public static final int IndianRed = 2131034173;

    public static final int Indigo = 2131034174;

    public static final int Ivory = 2131034175;

    public static final int Khaki = 2131034176;

    public static final int Lavender = 2131034177;

    public static final int LavenderBlush = 2131034178;

    public static final int LawnGreen = 2131034179;

    public static final int LemonChiffon = 2131034180;

    public static final int LightBlue = 2131034181;

    public static final int LightCoral = 2131034182;

    public static final int LightCyan = 2131034183;

    public static final int LightGoldenrodYellow = 2131034184;

    public static final int LightGreen = 2131034185;

    public static final int LightGrey = 2131034186;

    public static final int LightPink = 2131034187;

    public static final int LightSalmon = 2131034188;

    public static final int LightSeaGreen = 2131034189;

    public static final int LightSkyBlue = 2131034190;

    public static final int LightSlateGray = 2131034191;

    public static final int LightSteelBlue = 2131034192;

    public static final int LightYellow = 2131034193;

    public static final int Lime = 2131034194;

    public static final int LimeGreen = 2131034195;

    public static final int Linen = 2131034196;

    public static final int Magenta = 2131034197;

    public static final int Maroon = 2131034198;

    public static final int MediumAquamarine = 2131034199;

    public static final int MediumBlue = 2131034200;

    public static final int MediumOrchid = 2131034201;

    public static final int MediumPurple = 2131034202;

    public static final int MediumSeaGreen = 2131034203;

    public static final int MediumSlateBlue = 2131034204;

    public static final int MediumSpringGreen = 2131034205;

    public static final int MediumTurquoise = 2131034206;

    public static final int MediumVioletRed = 2131034207;

    public static final int MidnightBlue = 2131034208;

    public static final int MintCream = 2131034209;

    public static final int MistyRose = 2131034210;

    public static final int Moccasin = 2131034211;

    public static final int NavajoWhite = 2131034212;

    public static final int Navy = 2131034213;

    public static final int OldLace = 2131034214;

    public static final int Olive = 2131034215;

    public static final int OliveDrab = 2131034216;

    public static final int Orange = 2131034217;

    public static final int OrangeRed = 2131034218;

    public static final int Orchid = 2131034219;

    public static final int PaleGoldenrod = 2131034220;

    public static final int PaleGreen = 2131034221;

    public static final int PaleTurquoise = 2131034222;

    public static final int PaleVioletRed = 2131034223;

    public static final int PapayaWhip = 2131034224;

    public static final int PeachPuff = 2131034225;

    public static final int Peru = 2131034226;

    public static final int Pink = 2131034227;

    public static final int Plum = 2131034228;

    public static final int PowderBlue = 2131034229;

    public static final int Purple = 2131034230;

    public static final int Red = 2131034231;

    public static final int RosyBrown = 2131034232;

    public static final int RoyalBlue = 2131034233;

    public static final int SaddleBrown = 2131034234;

    public static final int Salmon = 2131034235;

    public static final int SandyBrown = 2131034236;

    public static final int SeaGreen = 2131034237;

    public static final int Seashell = 2131034238;

    public static final int Sienna = 2131034239;

    public static final int Silver = 2131034240;

    public static final int SkyBlue = 2131034241;

    public static final int SlateBlue = 2131034242;

    public static final int SlateGray = 2131034243;

    public static final int Snow = 2131034244;

    public static final int SpringGreen = 2131034245;

    public static final int SteelBlue = 2131034246;

    public static final int Tan = 2131034247;

    public static final int Teal = 2131034248;

    public static final int Thistle = 2131034249;

    public static final int Tomato = 2131034250;

    public static final int Turquoise = 2131034251;

    public static final int Violet = 2131034252;

    public static final int Wheat = 2131034253;

    public static final int White = 2131034254;

    public static final int WhiteSmoke = 2131034255;

    public static final int Yellow = 2131034256;

    public static final int YellowGreen = 2131034257;

    public static final int defect_list_button_color = 2131034305;

    public static final int gps_container_background = 2131034352;

    public static final int list_item_background_color = 2131034355;

    public static final int login_screen_title_color = 2131034356;

    public static final int main_dark_background_color = 2131034963;

    public static final int main_light_background_color = 2131034964;

    public static final int text_primary_color = 2131035206;

    public static final int text_secondary_color = 2131035207;
  }

  public static final class drawable {
    private drawable() {}

    public static final int arrow_back = 2131165304;

    public static final int arrow_right_triangle = 2131165305;

    public static final int baseline_delete_24 = 2131165308;

    public static final int bg_spinner = 2131165309;

    public static final int both_sides = 2131165310;

    public static final int button_false = 2131165319;

    public static final int button_false_unchecked = 2131165320;

    public static final int button_true = 2131165321;

    public static final int button_true_unchecked = 2131165322;

    public static final int check = 2131165323;

    public static final int check_green = 2131165324;

    public static final int check_white = 2131165325;

    public static final int checkbox = 2131165326;

    public static final int checkbox_false = 2131165327;

    public static final int checkbox_false_selector = 2131165328;

    public static final int checkbox_selector = 2131165329;

    public static final int checkbox_true = 2131165330;

    public static final int checkbox_true_selector = 2131165331;

    public static final int circle = 2131165332;

    public static final int circled_button_dark = 2131165333;

    public static final int comment = 2131165334;

    public static final int critical = 2131165335;

    public static final int deadline_warning = 2131165336;

    public static final int dots_for_animation = 2131165342;

    public static final int dropdown_arrow = 2131165343;

    public static final int edit = 2131165344;

    public static final int ic_app = 2131165345;

    public static final int ic_launcher_background = 2131165358;

    public static final int ic_launcher_foreground = 2131165359;

    public static final int labium = 2131165369;

    public static final int left = 2131165370;

    public static final int left_side = 2131165371;

    public static final int location = 2131165372;

    public static final int logo = 2131165373;

    public static final int logout = 2131165374;

    public static final int minus = 2131165397;

    public static final int phone = 2131165449;

    public static final int plus = 2131165450;

    public static final int plus2 = 2131165451;

    public static final int popup_bg_spinner = 2131165452;

    public static final int rectangle = 2131165453;

    public static final int right = 2131165454;

    public static final int right_side = 2131165455;

    public static final int road = 2131165456;

    public static final int rounded_button = 2131165457;

    public static final int rounded_dialog = 2131165458;

    public static final int rounded_edit_text = 2131165459;

    public static final int rounded_list_box = 2131165460;

    public static final int rounded_list_item_box = 2131165461;

    public static final int rounded_list_item_box_in_progress = 2131165462;

    public static final int time = 2131165464;

    public static final int trashbin = 2131165467;

    public static final int vertical_axis = 2131165468;

    public static final int x = 2131165469;
  }

  public static final class font {
    private font() {}

    public static final int raleway_black = 2131230720;

    public static final int raleway_black_italic = 2131230721;

    public static final int raleway_bold = 2131230722;

    public static final int raleway_bold_italic = 2131230723;

    public static final int raleway_extra_bold = 2131230724;

    public static final int raleway_extra_bold_italic = 2131230725;

    public static final int raleway_extra_light = 2131230726;

    public static final int raleway_extra_light_italic = 2131230727;

    public static final int raleway_light = 2131230728;

    public static final int raleway_light_italic = 2131230729;

    public static final int raleway_medium = 2131230730;

    public static final int raleway_medium_italic = 2131230731;

    public static final int raleway_regular = 2131230732;

    public static final int raleway_regular_italic = 2131230733;

    public static final int raleway_semi_bold = 2131230734;

    public static final int raleway_semi_bold_italic = 2131230735;

    public static final int raleway_thin = 2131230736;

    public static final int raleway_thin_italic = 2131230737;
  }

  public static final class id {
    private id() {}

    public static final int backButton = 2131296350;

    public static final int backButtonJob = 2131296351;

    public static final int btnAxisLinear = 2131296364;

    public static final int btnBothLinear = 2131296365;

    public static final int btnLeftLinear = 2131296366;

    public static final int btnLeftSideLinear = 2131296367;

    public static final int btnRightLinear = 2131296368;

    public static final int btnRightSideLinear = 2131296369;

    public static final int button1 = 2131296370;

    public static final int button1Ok = 2131296371;

    public static final int buttonBackNewJob = 2131296372;

    public static final int buttonCreateNewJob = 2131296373;

    public static final int buttonEnd = 2131296374;

    public static final int buttonJobs = 2131296375;

    public static final int buttonLogin = 2131296376;

    public static final int buttonMap = 2131296377;

    public static final int buttonMinus = 2131296378;

    public static final int buttonMinusQuantityJob = 2131296379;

    public static final int buttonMinusQuantityMaterial = 2131296380;

    public static final int buttonNewJob = 2131296381;

    public static final int buttonNewTask = 2131296382;

    public static final int buttonNewTasks = 2131296383;

    public static final int buttonNextJob = 2131296384;

    public static final int buttonOngoingTasks = 2131296385;

    public static final int buttonPlus = 2131296387;

    public static final int buttonPlusQuantityJob = 2131296388;

    public static final int buttonPlusQuantityMaterial = 2131296389;

    public static final int buttonSaveJob = 2131296390;

    public static final int buttonStart = 2131296391;

    public static final int buttonTask = 2131296392;

    public static final int checkBox2 = 2131296405;

    public static final int checkKM = 2131296406;

    public static final int cl_2images = 2131296411;

    public static final int cl_3images = 2131296412;

    public static final int cl_Info = 2131296413;

    public static final int cl_LoginWindow = 2131296414;

    public static final int cl_Materials = 2131296415;

    public static final int cl_jobItems = 2131296416;

    public static final int cl_jobMain = 2131296417;

    public static final int cl_newJobItems = 2131296418;

    public static final int cl_task = 2131296419;

    public static final int cl_taskListMain = 2131296420;

    public static final int cl_taskList_List = 2131296421;

    public static final int closeButton = 2131296426;

    public static final int constraintLayout2 = 2131296433;

    public static final int constraintLayoutDialog = 2131296434;

    public static final int constraintLayoutDialogYesNo = 2131296435;

    public static final int defect_list_item_layout = 2131296454;

    public static final int defect_window_title = 2131296455;

    public static final int delete = 2131296456;

    public static final int dialogBack = 2131296464;

    public static final int dialogCheckKM = 2131296465;

    public static final int dialogNo = 2131296466;

    public static final int dialogOK = 2131296467;

    public static final int dialogTextKM = 2131296468;

    public static final int dialogTextRoad = 2131296469;

    public static final int dialogYes = 2131296470;

    public static final int due_date = 2131296488;

    public static final int editTextAmountDone = 2131296494;

    public static final int editTextComment = 2131296495;

    public static final int editTextCommentJob = 2131296496;

    public static final int editTextCommentNewJob = 2131296497;

    public static final int editTextJobNumber = 2131296498;

    public static final int editTextQuantityJob = 2131296499;

    public static final int editTextQuantityMaterial = 2131296500;

    public static final int editTextQuantityUnit = 2131296501;

    public static final int editTextRoadEnd = 2131296502;

    public static final int editTextRoadNo = 2131296503;

    public static final int editTextRoadSide = 2131296504;

    public static final int editTextRoadStart = 2131296505;

    public static final int editText_tabNr = 2131296506;

    public static final int editText_task_end_time = 2131296507;

    public static final int editText_task_start_time = 2131296508;

    public static final int fullImageView = 2131296538;

    public static final int galleryButton = 2131296540;

    public static final int group_loading = 2131296547;

    public static final int group_tasks = 2131296548;

    public static final int guideline10 = 2131296551;

    public static final int guideline11 = 2131296552;

    public static final int guideline2 = 2131296553;

    public static final int guideline4 = 2131296554;

    public static final int guideline5 = 2131296555;

    public static final int guideline6 = 2131296556;

    public static final int guideline7 = 2131296557;

    public static final int guideline8 = 2131296558;

    public static final int guideline9 = 2131296559;

    public static final int guidelineTaskFragment = 2131296560;

    public static final int imageView = 2131296576;

    public static final int imageView1 = 2131296577;

    public static final int imageView2 = 2131296578;

    public static final int imageViewPhone = 2131296579;

    public static final int imageView_deadline_warning = 2131296580;

    public static final int imageView_dot1 = 2131296581;

    public static final int imageView_dot2 = 2131296582;

    public static final int imageView_dot3 = 2131296583;

    public static final int imageView_job_warning = 2131296584;

    public static final int imageView_job_warning2_1 = 2131296585;

    public static final int imageView_job_warning2_2 = 2131296586;

    public static final int imageView_job_warning3_1 = 2131296587;

    public static final int imageView_job_warning3_2 = 2131296588;

    public static final int imageView_job_warning3_3 = 2131296589;

    public static final int job_list_recyclerView = 2131296598;

    public static final int linearLayout = 2131296609;

    public static final int ll_ProgressBarLayout = 2131296612;

    public static final int loading_layout = 2131296613;

    public static final int materialsListRecyclerViewJob = 2131296641;

    public static final int nestedScrollTaskFragment = 2131296688;

    public static final int newJobBackButton = 2131296692;

    public static final int newJobTextViewUser = 2131296693;

    public static final int photoButton = 2131296736;

    public static final int photosLayout = 2131296737;

    public static final int photosRecycler = 2131296738;

    public static final int progressBar = 2131296743;

    public static final int progressBar_loading = 2131296744;

    public static final int reason_spinner = 2131296749;

    public static final int routes = 2131296759;

    public static final int search_edit_text = 2131296777;

    public static final int search_list_view = 2131296779;

    public static final int swipeContainerTaskList = 2131296828;

    public static final int taskAddMechanismsRecyclerView = 2131296845;

    public static final int taskBackButton = 2131296846;

    public static final int taskEnd = 2131296847;

    public static final int taskFragmentCl = 2131296848;

    public static final int taskInfo = 2131296849;

    public static final int taskListRecyclerView = 2131296850;

    public static final int taskMaterialsRecyclerView = 2131296851;

    public static final int taskStart = 2131296852;

    public static final int taskTextViewUser = 2131296853;

    public static final int taskTitleTaskFragment = 2131296854;

    public static final int taskViewPager = 2131296855;

    public static final int taskWorkersRecyclerView = 2131296856;

    public static final int textView1 = 2131296864;

    public static final int textViewAddMechanismsConst = 2131296865;

    public static final int textViewAmountDoneLabel = 2131296866;

    public static final int textViewDialogLabel = 2131296867;

    public static final int textViewDialogTitle = 2131296868;

    public static final int textViewDoneJobPlace = 2131296869;

    public static final int textViewDoneJobRoad = 2131296870;

    public static final int textViewDoneLabelJob = 2131296871;

    public static final int textViewDurationConst = 2131296872;

    public static final int textViewDurationValue = 2131296873;

    public static final int textViewInfo = 2131296874;

    public static final int textViewJobMaterialTitle = 2131296875;

    public static final int textViewJobNumberLabel = 2131296876;

    public static final int textViewLocationLabel = 2131296877;

    public static final int textViewMaterialAmount = 2131296878;

    public static final int textViewMaterialLabel = 2131296879;

    public static final int textViewMaterialTitle = 2131296880;

    public static final int textViewMaterials = 2131296881;

    public static final int textViewMechanismConst = 2131296882;

    public static final int textViewMechanismValue = 2131296883;

    public static final int textViewNewJobTitle = 2131296884;

    public static final int textViewNotDoneLabelJob = 2131296885;

    public static final int textViewPercentValue = 2131296886;

    public static final int textViewQuantityLabel = 2131296887;

    public static final int textViewResponsiblePersonConst = 2131296888;

    public static final int textViewResponsiblePersonValue = 2131296889;

    public static final int textViewRoadEndLabel = 2131296890;

    public static final int textViewRoadNoLabel = 2131296891;

    public static final int textViewRoadSideLabel = 2131296892;

    public static final int textViewRoadStartLabel = 2131296893;

    public static final int textViewRoadStartLabel2 = 2131296894;

    public static final int textViewRoadStartLabel3 = 2131296895;

    public static final int textViewRoadsConst = 2131296896;

    public static final int textViewRoadsValue = 2131296897;

    public static final int textViewRouteValue = 2131296898;

    public static final int textViewRoutesConst = 2131296899;

    public static final int textViewTaskID = 2131296900;

    public static final int textViewUser = 2131296901;

    public static final int textViewUserJob = 2131296902;

    public static final int textViewVersionNumber = 2131296903;

    public static final int textViewVersionText = 2131296904;

    public static final int textViewWorkerName = 2131296905;

    public static final int textViewWorkersConst = 2131296906;

    public static final int textView_Title = 2131296907;

    public static final int textView_count = 2131296908;

    public static final int textView_dropdown_item = 2131296909;

    public static final int textView_job_number = 2131296910;

    public static final int textView_job_title_jobActivity = 2131296911;

    public static final int textView_job_title_jobItem = 2131296912;

    public static final int textView_loading = 2131296913;

    public static final int textView_route_cords = 2131296914;

    public static final int textView_units = 2131296915;

    public static final int toggleButtonDone = 2131296930;

    public static final int toggleButtonNotDone = 2131296931;

    public static final int tvRoadKm = 2131296947;

    public static final int tv_CurrentVersion = 2131296948;

    public static final int tv_NewVersion = 2131296949;

    public static final int tv_Status = 2131296950;

    public static final int tv_deadlineText = 2131296951;

    public static final int tv_separator_job = 2131296952;

    public static final int updateError = 2131296957;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_job = 2131492892;

    public static final int activity_main = 2131492893;

    public static final int activity_new_job = 2131492894;

    public static final int activity_task = 2131492895;

    public static final int activity_task_list = 2131492896;

    public static final int dialog_check_km = 2131492913;

    public static final int dialog_full_image = 2131492914;

    public static final int dialog_ok = 2131492915;

    public static final int dialog_road_select = 2131492916;

    public static final int dialog_searchable_spinner = 2131492917;

    public static final int dialog_yes_no = 2131492918;

    public static final int dropdown_item = 2131492919;

    public static final int fragment_jobs_list = 2131492920;

    public static final int fragment_task = 2131492921;

    public static final int item_image = 2131492924;

    public static final int job_list_item = 2131492925;

    public static final int job_materials_list_item = 2131492926;

    public static final int jobs_done_list_item = 2131492927;

    public static final int loading = 2131492928;

    public static final int task_additional_workers_list_item = 2131492992;

    public static final int task_list_item = 2131492993;

    public static final int task_materials_list_item = 2131492994;

    public static final int update_application_window = 2131492995;

    public static final int updated_window = 2131492996;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;

    public static final int ic_launcher_round = 2131623937;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131755036;

    public static final int btn_end_work = 2131755043;

    public static final int btn_login = 2131755044;

    public static final int btn_review_roads = 2131755045;

    public static final int button_create_task_text = 2131755046;

    public static final int detecting_location = 2131755059;

    public static final int gps_accuracy = 2131755065;

    public static final int hint_jobs_list = 2131755067;

    public static final int hint_mechanism_list = 2131755068;

    public static final int hint_password = 2131755069;

    public static final int hint_tabNr = 2131755070;

    public static final int job_list_header_kpl = 2131755073;

    public static final int job_list_header_roadEnd = 2131755074;

    public static final int job_list_header_roadNumber = 2131755075;

    public static final int job_list_header_roadStart = 2131755076;

    public static final int jobs_dropdown_title = 2131755077;

    public static final int lakd_defect_detail_save = 2131755078;

    public static final int lakd_defect_detail_title = 2131755079;

    public static final int lbl_login = 2131755080;

    public static final int loading = 2131755081;

    public static final int location_disabled_message = 2131755082;

    public static final int logo_desc = 2131755083;

    public static final int more_defects = 2131755123;

    public static final int quantity = 2131755199;

    public static final int quantity_minus = 2131755200;

    public static final int quantity_plus = 2131755201;

    public static final int road_picture_desc = 2131755202;

    public static final int standard_defect_detail_save = 2131755209;

    public static final int startTaskButton = 2131755210;

    public static final int switch_no = 2131755212;

    public static final int switch_text = 2131755213;

    public static final int switch_yes = 2131755214;

    public static final int task_detail_window_title = 2131755215;

    public static final int title_login_window = 2131755216;

    public static final int uploading = 2131755217;

    public static final int ver = 2131755218;
  }

  public static final class style {
    private style() {}

    public static final int FullScreenDialog = 2131820837;

    public static final int Theme_KPDarbuApskaita = 2131821164;

    public static final int Theme_KPDarbuApskaita_Button = 2131821165;

    public static final int Theme_KPDarbuApskaita_ButtonDark = 2131821166;

    public static final int Theme_KPDarbuApskaita_ButtonLight = 2131821167;

    public static final int Theme_KPDarbuApskaita_ButtonLight2 = 2131821168;

    public static final int Theme_KPDarbuApskaita_ButtonLight3 = 2131821169;

    public static final int Theme_KPDarbuApskaita_CircledButtonDark = 2131821170;

    public static final int Theme_KPDarbuApskaita_DropDown = 2131821171;

    public static final int Theme_KPDarbuApskaita_TimePicker = 2131821172;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2131951616;

    public static final int data_extraction_rules = 2131951617;

    public static final int network_security_config = 2131951622;

    public static final int provider_paths = 2131951623;
  }
}
