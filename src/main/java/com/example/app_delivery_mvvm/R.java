package com.example.app_delivery_mvvm;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_in_left = 2130772016;

    public static int slide_in_right = 2130772017;

    public static int slide_out_left = 2130772018;

    public static int slide_out_right = 2130772019;
  }

  public static final class array {
    private array() {}

    public static int lenguaje = 2130903040;
  }

  public static final class color {
    private color() {}

    public static int alertColor = 2131099675;

    public static int audit_bg = 2131099678;

    public static int audit_card = 2131099679;

    public static int audit_disabled_bg = 2131099680;

    public static int audit_error = 2131099681;

    public static int audit_error_tint = 2131099682;

    public static int audit_ink = 2131099683;

    public static int audit_line = 2131099684;

    public static int audit_muted = 2131099685;

    public static int audit_primary = 2131099686;

    public static int audit_primary_dark = 2131099687;

    public static int audit_primary_tint = 2131099688;

    public static int audit_selected = 2131099689;

    public static int audit_stroke = 2131099690;

    public static int audit_subtle = 2131099691;

    public static int audit_warn = 2131099692;

    public static int backgroundSub = 2131099693;

    public static int black = 2131099698;

    public static int blueButton = 2131099699;

    public static int buttom_background_tint = 2131099706;

    public static int buttonBorder = 2131099707;

    public static int buttonPressed = 2131099708;

    public static int cancelButtonBorder = 2131099713;

    public static int cancelButtonText = 2131099714;

    public static int cardTextPrimary = 2131099715;

    public static int cardTextSecondary = 2131099716;

    public static int cardValuePrimary = 2131099717;

    public static int colorAccent = 2131099722;

    public static int colorPrimary = 2131099723;

    public static int colorPrimaryDark = 2131099724;

    public static int confirmButtonBackground = 2131099736;

    public static int dark = 2131099737;

    public static int darkFigma = 2131099738;

    public static int darkGreen = 2131099739;

    public static int defaultButtonColor = 2131099740;

    public static int enableColor = 2131099783;

    public static int enableColorFigma = 2131099784;

    public static int flashlightOnColor = 2131099787;

    public static int grayColor = 2131099790;

    public static int green = 2131099791;

    public static int ic_logo_adg_background = 2131099794;

    public static int lightBlue = 2131099795;

    public static int lightGray = 2131099796;

    public static int lightOrangeCard = 2131099797;

    public static int lightWhite = 2131099798;

    public static int ligntOrange = 2131099799;

    public static int lithgRedColor = 2131099800;

    public static int lithgrayColor = 2131099801;

    public static int mapCircleColor = 2131100237;

    public static int negativeChange = 2131100457;

    public static int neutralChange = 2131100458;

    public static int notLiquidationCard = 2131100459;

    public static int overlayColor = 2131100462;

    public static int positiveChange = 2131100463;

    public static int primaryColor = 2131100464;

    public static int primary_color = 2131100465;

    public static int redColor = 2131100474;

    public static int redFigma = 2131100475;

    public static int scanningFrameColor = 2131100478;

    public static int scanningLineColor = 2131100479;

    public static int secondary_color = 2131100480;

    public static int secundariButtonColor = 2131100485;

    public static int settings_card_stroke = 2131100486;

    public static int settings_icon_bg = 2131100487;

    public static int settings_text_secondary = 2131100488;

    public static int signaturePenColor = 2131100489;

    public static int subtitleFigma = 2131100492;

    public static int textLightGray = 2131100499;

    public static int textPrimary = 2131100500;

    public static int textSecondary = 2131100501;

    public static int textTertiary = 2131100502;

    public static int white = 2131100505;

    public static int whiteBackground = 2131100506;

    public static int white_30 = 2131100507;

    public static int white_70 = 2131100508;

    public static int white_80 = 2131100509;
  }

  public static final class dimen {
    private dimen() {}

    public static int card_corner_radius = 2131165266;

    public static int card_elevation = 2131165267;

    public static int card_margin = 2131165268;

    public static int card_padding = 2131165269;

    public static int fab_margin = 2131165332;

    public static int nav_avatar_border = 2131165969;

    public static int nav_avatar_shadow_size = 2131165970;

    public static int nav_avatar_size = 2131165971;

    public static int nav_brand_text_size = 2131165972;

    public static int nav_company_text_size = 2131165973;

    public static int nav_header_gap = 2131165974;

    public static int nav_header_padding = 2131165975;

    public static int nav_logo_size = 2131165976;

    public static int nav_name_text_size = 2131165977;

    public static int nav_status_text_size = 2131165978;

    public static int nav_title_text_size = 2131165979;
  }

  public static final class drawable {
    private drawable() {}

    public static int accent_line = 2131230840;

    public static int audit_card_bg = 2131230844;

    public static int audit_ic_back = 2131230845;

    public static int audit_pill_bg = 2131230846;

    public static int background_size_printer = 2131230849;

    public static int bg_bottom_rounded_card = 2131230850;

    public static int bg_settings_chip = 2131230851;

    public static int bg_settings_field = 2131230852;

    public static int bg_settings_header = 2131230853;

    public static int bg_settings_icon = 2131230854;

    public static int bg_settings_option = 2131230855;

    public static int bg_settings_pill = 2131230856;

    public static int bg_settings_popup = 2131230857;

    public static int bottom_background = 2131230858;

    public static int bottom_sheet_background = 2131230859;

    public static int bottom_sheet_top_corner = 2131230860;

    public static int bottom_sheet_top_corner_dark = 2131230861;

    public static int bottom_stroke = 2131230862;

    public static int buttom_color_selector = 2131230871;

    public static int card_gradient_background = 2131230872;

    public static int circle_background = 2131230873;

    public static int circle_shadow = 2131230874;

    public static int circular_button_background = 2131230875;

    public static int company_icon = 2131230895;

    public static int corner_8dp = 2131230897;

    public static int corner_bottom_20 = 2131230898;

    public static int corner_bottom_card = 2131230899;

    public static int dialog_rounded_background = 2131230906;

    public static int edit_text_stroke = 2131230907;

    public static int edittext_background = 2131230908;

    public static int edittext_border = 2131230909;

    public static int fondo_menu1 = 2131230911;

    public static int fondo_menu2 = 2131230912;

    public static int gradient_overlay = 2131230915;

    public static int ic_add = 2131230916;

    public static int ic_add_camera = 2131230917;

    public static int ic_add_img = 2131230918;

    public static int ic_alert = 2131230919;

    public static int ic_arrow_bottom = 2131230921;

    public static int ic_arrow_down = 2131230922;

    public static int ic_arrow_left = 2131230923;

    public static int ic_arrow_left_35px = 2131230924;

    public static int ic_arrow_mini = 2131230925;

    public static int ic_arrow_right = 2131230926;

    public static int ic_arrow_right_25px = 2131230927;

    public static int ic_arrow_top = 2131230928;

    public static int ic_arrow_up = 2131230929;

    public static int ic_balanza_100px = 2131230930;

    public static int ic_biomentric_auth = 2131230931;

    public static int ic_business = 2131230932;

    public static int ic_calendar = 2131230933;

    public static int ic_camera = 2131230940;

    public static int ic_cancelar = 2131230941;

    public static int ic_cash_pay = 2131230942;

    public static int ic_cheacker = 2131230943;

    public static int ic_check_50px = 2131230944;

    public static int ic_check_52px = 2131230945;

    public static int ic_circle_48px = 2131230947;

    public static int ic_clear = 2131230948;

    public static int ic_close = 2131230952;

    public static int ic_color_mode = 2131230953;

    public static int ic_date_25px = 2131230954;

    public static int ic_default_item = 2131230955;

    public static int ic_delete = 2131230956;

    public static int ic_delivery_complete = 2131230957;

    public static int ic_delivery_not_bagroud = 2131230958;

    public static int ic_delivery_traking = 2131230959;

    public static int ic_discount_porcentaje = 2131230960;

    public static int ic_distance = 2131230961;

    public static int ic_dolar_100px = 2131230962;

    public static int ic_dolar_40px = 2131230963;

    public static int ic_download_email = 2131230964;

    public static int ic_download_update = 2131230965;

    public static int ic_edit_128px = 2131230966;

    public static int ic_efectivo_en_mano_100px = 2131230967;

    public static int ic_error_printer_100px = 2131230968;

    public static int ic_exit_72px = 2131230969;

    public static int ic_exit_left_24px = 2131230970;

    public static int ic_exit_left_72px = 2131230971;

    public static int ic_filter = 2131230972;

    public static int ic_filter_100px = 2131230973;

    public static int ic_history_100px = 2131230974;

    public static int ic_home = 2131230975;

    public static int ic_image_64px = 2131230976;

    public static int ic_img_preview = 2131230977;

    public static int ic_img_route_not_baground = 2131230978;

    public static int ic_invoice_papel = 2131230980;

    public static int ic_items_100px = 2131230981;

    public static int ic_key_ = 2131230982;

    public static int ic_keyboard = 2131230983;

    public static int ic_launcher_background = 2131230985;

    public static int ic_launcher_foreground = 2131230986;

    public static int ic_lenguaje = 2131230987;

    public static int ic_location = 2131230988;

    public static int ic_logo = 2131230989;

    public static int ic_logo_app_background = 2131230990;

    public static int ic_logo_one = 2131230991;

    public static int ic_map_location = 2131230995;

    public static int ic_map_nop_solid = 2131230996;

    public static int ic_map_pin = 2131230997;

    public static int ic_map_solid = 2131230998;

    public static int ic_marker_locations = 2131230999;

    public static int ic_menu = 2131231000;

    public static int ic_menu_point = 2131231001;

    public static int ic_message_error = 2131231002;

    public static int ic_mini_menu = 2131231003;

    public static int ic_money = 2131231004;

    public static int ic_no_printer = 2131231009;

    public static int ic_package = 2131231010;

    public static int ic_package_25px = 2131231011;

    public static int ic_package_carga = 2131231012;

    public static int ic_password_auth = 2131231014;

    public static int ic_people = 2131231015;

    public static int ic_pin_auth = 2131231016;

    public static int ic_point_last = 2131231017;

    public static int ic_print_50px = 2131231018;

    public static int ic_print_file = 2131231019;

    public static int ic_printer_100px = 2131231020;

    public static int ic_printer_58mm = 2131231021;

    public static int ic_printer_80mm = 2131231022;

    public static int ic_product_delivery = 2131231023;

    public static int ic_profile = 2131231024;

    public static int ic_qr_btn_menu = 2131231025;

    public static int ic_qr_menu = 2131231026;

    public static int ic_quest_100px = 2131231027;

    public static int ic_recibir_efectivo_100px = 2131231028;

    public static int ic_reloj = 2131231030;

    public static int ic_remove = 2131231031;

    public static int ic_remove_collector_svg = 2131231032;

    public static int ic_remove_img = 2131231033;

    public static int ic_remove_item = 2131231034;

    public static int ic_return_box = 2131231035;

    public static int ic_return_document = 2131231036;

    public static int ic_return_document_two = 2131231037;

    public static int ic_return_product = 2131231038;

    public static int ic_return_row = 2131231039;

    public static int ic_save_btn = 2131231040;

    public static int ic_search_198px = 2131231041;

    public static int ic_search_invoice = 2131231043;

    public static int ic_seller_100px = 2131231044;

    public static int ic_seller_50px = 2131231045;

    public static int ic_settings = 2131231046;

    public static int ic_settings_caret = 2131231047;

    public static int ic_settings_check = 2131231048;

    public static int ic_settings_check_state = 2131231049;

    public static int ic_settings_delete = 2131231050;

    public static int ic_settings_logout = 2131231051;

    public static int ic_settings_printer = 2131231052;

    public static int ic_share_128px = 2131231053;

    public static int ic_shopping_cart = 2131231054;

    public static int ic_signature = 2131231055;

    public static int ic_sincronize = 2131231056;

    public static int ic_starting_point = 2131231057;

    public static int ic_transfer = 2131231058;

    public static int ic_transference = 2131231059;

    public static int ic_truck = 2131231060;

    public static int ic_upload = 2131231061;

    public static int ic_warnig_svg = 2131231062;

    public static int icon_circle_background = 2131231063;

    public static int img_package = 2131231064;

    public static int item_background = 2131231067;

    public static int item_selector = 2131231068;

    public static int location_client = 2131231069;

    public static int logo = 2131231070;

    public static int logo_app = 2131231071;

    public static int logo_app_png = 2131231072;

    public static int messages_for_client = 2131231094;

    public static int movil_location = 2131231095;

    public static int nav_header_background = 2131231133;

    public static int no_data_img = 2131231135;

    public static int option_button_defaul = 2131231149;

    public static int options_button_selected = 2131231150;

    public static int rounded_dialog_background = 2131231152;

    public static int scanning_frame = 2131231153;

    public static int scanning_overlay = 2131231154;

    public static int seekbar_thumb = 2131231155;

    public static int seekbar_track = 2131231156;

    public static int signature_card_background = 2131231157;

    public static int signature_form_background = 2131231158;

    public static int signature_line = 2131231159;

    public static int spinner_background = 2131231163;

    public static int status_online = 2131231164;

    public static int total_background = 2131231169;

    public static int truck = 2131231170;
  }

  public static final class id {
    private id() {}

    public static int AmountVoucher = 2131296257;

    public static int FirstFragment = 2131296273;

    public static int NumberVoucher = 2131296278;

    public static int Second2Fragment = 2131296288;

    public static int action_FirstFragment_to_Second2Fragment = 2131296333;

    public static int action_Second2Fragment_to_FirstFragment = 2131296334;

    public static int action_delete = 2131296344;

    public static int action_history = 2131296346;

    public static int action_log = 2131296348;

    public static int action_pending = 2131296354;

    public static int addProduct = 2131296359;

    public static int additionalInfo = 2131296360;

    public static int amountConfirmed = 2131296368;

    public static int animationRive = 2131296373;

    public static int appBarLayout = 2131296376;

    public static int appName = 2131296377;

    public static int appbar = 2131296378;

    public static int barIndicator = 2131296388;

    public static int bntDownloadEmail = 2131296396;

    public static int bottomBar = 2131296399;

    public static int bottomContainer = 2131296400;

    public static int bottomSheetClient = 2131296401;

    public static int btnAcept = 2131296406;

    public static int btnAceptar = 2131296407;

    public static int btnAdd = 2131296408;

    public static int btnAuditCenter = 2131296409;

    public static int btnBack = 2131296410;

    public static int btnBiometric = 2131296411;

    public static int btnCamera = 2131296412;

    public static int btnCancel = 2131296413;

    public static int btnCancelar = 2131296414;

    public static int btnCheckAll = 2131296415;

    public static int btnCheckPay = 2131296416;

    public static int btnCheckUpdate = 2131296417;

    public static int btnClear = 2131296418;

    public static int btnClearFilters = 2131296419;

    public static int btnClose = 2131296420;

    public static int btnConfirm = 2131296421;

    public static int btnConnect = 2131296422;

    public static int btnContinue = 2131296423;

    public static int btnCreate = 2131296424;

    public static int btnCreateReturn = 2131296425;

    public static int btnDelete = 2131296426;

    public static int btnDeleteCollector = 2131296427;

    public static int btnDeleteDB = 2131296428;

    public static int btnDelivery = 2131296429;

    public static int btnDeliveryConfirm = 2131296430;

    public static int btnDetail = 2131296431;

    public static int btnDetailMap = 2131296432;

    public static int btnDetails = 2131296433;

    public static int btnDisconnet = 2131296434;

    public static int btnDonwloadRoute = 2131296435;

    public static int btnDownloadDB = 2131296436;

    public static int btnFilterMap = 2131296437;

    public static int btnFilters = 2131296438;

    public static int btnFinalizar = 2131296439;

    public static int btnFinishRoute = 2131296440;

    public static int btnHistory = 2131296441;

    public static int btnInitRoute = 2131296442;

    public static int btnLeft = 2131296443;

    public static int btnLoadPayInvoice = 2131296444;

    public static int btnLocation = 2131296445;

    public static int btnLog = 2131296446;

    public static int btnLogin = 2131296447;

    public static int btnLogout = 2131296448;

    public static int btnMap = 2131296449;

    public static int btnNew = 2131296450;

    public static int btnNextDay = 2131296451;

    public static int btnNextDayTrans = 2131296452;

    public static int btnNo = 2131296453;

    public static int btnOmitir = 2131296454;

    public static int btnOption = 2131296455;

    public static int btnPassword = 2131296456;

    public static int btnPay = 2131296457;

    public static int btnPayEdit = 2131296458;

    public static int btnPayment = 2131296459;

    public static int btnPrevDay = 2131296460;

    public static int btnPrevDayTrans = 2131296461;

    public static int btnPreview = 2131296462;

    public static int btnPrevious = 2131296463;

    public static int btnPrint = 2131296464;

    public static int btnPrintCuadre = 2131296465;

    public static int btnRight = 2131296466;

    public static int btnSaveAmount = 2131296467;

    public static int btnSaveLocation = 2131296468;

    public static int btnSaveOrderLocation = 2131296469;

    public static int btnScanner = 2131296470;

    public static int btnScannerInvoice = 2131296471;

    public static int btnSearch = 2131296472;

    public static int btnSearchInvoice = 2131296473;

    public static int btnSend = 2131296474;

    public static int btnSendGroup = 2131296475;

    public static int btnSendOne = 2131296476;

    public static int btnShare = 2131296477;

    public static int btnSheetAction = 2131296478;

    public static int btnToolbar = 2131296479;

    public static int btnUpdate = 2131296480;

    public static int btnVerify = 2131296481;

    public static int btnYes = 2131296482;

    public static int btn_cancelar = 2131296483;

    public static int btn_clear_all = 2131296484;

    public static int btn_close = 2131296485;

    public static int btn_confirm = 2131296486;

    public static int btn_continuar = 2131296487;

    public static int btn_minus_01 = 2131296488;

    public static int btn_minus_1 = 2131296489;

    public static int btn_minus_10 = 2131296490;

    public static int btn_minus_100 = 2131296491;

    public static int btn_minus_1000 = 2131296492;

    public static int btn_minus_200 = 2131296493;

    public static int btn_minus_2000 = 2131296494;

    public static int btn_minus_25 = 2131296495;

    public static int btn_minus_5 = 2131296496;

    public static int btn_minus_50 = 2131296497;

    public static int btn_minus_500 = 2131296498;

    public static int btn_plus_01 = 2131296499;

    public static int btn_plus_1 = 2131296500;

    public static int btn_plus_10 = 2131296501;

    public static int btn_plus_100 = 2131296502;

    public static int btn_plus_1000 = 2131296503;

    public static int btn_plus_200 = 2131296504;

    public static int btn_plus_2000 = 2131296505;

    public static int btn_plus_25 = 2131296506;

    public static int btn_plus_5 = 2131296507;

    public static int btn_plus_50 = 2131296508;

    public static int btn_plus_500 = 2131296509;

    public static int buttoms = 2131296510;

    public static int buttomsActions = 2131296511;

    public static int button_first = 2131296513;

    public static int button_second = 2131296514;

    public static int buttonsContainer = 2131296515;

    public static int cardAnnoyen = 2131296519;

    public static int cardBtnLog = 2131296520;

    public static int cardBtnOtherReason = 2131296521;

    public static int cardCalendar = 2131296522;

    public static int cardCash = 2131296523;

    public static int cardChash = 2131296524;

    public static int cardCheck = 2131296525;

    public static int cardClient = 2131296526;

    public static int cardConfirmProducts = 2131296527;

    public static int cardContent = 2131296528;

    public static int cardDeliveryProduct = 2131296529;

    public static int cardDetail = 2131296530;

    public static int cardDetailDocument = 2131296531;

    public static int cardDocuments = 2131296532;

    public static int cardInformative = 2131296533;

    public static int cardLocation = 2131296534;

    public static int cardLocationClient = 2131296535;

    public static int cardLog = 2131296536;

    public static int cardMap = 2131296537;

    public static int cardReason = 2131296538;

    public static int cardSearch = 2131296539;

    public static int cardSincronizeItem = 2131296540;

    public static int cardTransfer = 2131296541;

    public static int cardTransference = 2131296542;

    public static int cardTxtOtherReason = 2131296543;

    public static int cardUpdate = 2131296544;

    public static int cardUser = 2131296545;

    public static int cashAmount = 2131296547;

    public static int cashIncome = 2131296548;

    public static int cbRemember = 2131296549;

    public static int cbSelect = 2131296550;

    public static int changeIndicator = 2131296559;

    public static int checkAmount = 2131296560;

    public static int checkComplete = 2131296561;

    public static int checkEditText = 2131296562;

    public static int checkFuturist = 2131296563;

    public static int checkItem = 2131296564;

    public static int checkPay = 2131296565;

    public static int checkPending = 2131296566;

    public static int checkProcess = 2131296567;

    public static int checkSend = 2131296568;

    public static int chequeIncome = 2131296571;

    public static int chipCategory = 2131296572;

    public static int chipErrors = 2131296573;

    public static int chipFilter = 2131296574;

    public static int chipState = 2131296575;

    public static int clientVoucher = 2131296579;

    public static int codeDocument = 2131296584;

    public static int columnItbis = 2131296586;

    public static int companyContainer = 2131296587;

    public static int companyName = 2131296588;

    public static int containerCash = 2131296594;

    public static int containerCheck = 2131296595;

    public static int containerCheckAll = 2131296596;

    public static int containerDetalles = 2131296597;

    public static int containerTransference = 2131296598;

    public static int container_detalles = 2131296599;

    public static int contentBox = 2131296601;

    public static int contentButtoms = 2131296602;

    public static int contentCash = 2131296603;

    public static int contentCheck = 2131296604;

    public static int contentCheckFuture = 2131296605;

    public static int contentDownload = 2131296606;

    public static int contentHeader = 2131296607;

    public static int contentImage = 2131296608;

    public static int contentLegend = 2131296609;

    public static int contentLocation = 2131296610;

    public static int contentLocationClient = 2131296611;

    public static int contentNotData = 2131296612;

    public static int contentOption = 2131296613;

    public static int contentPassword = 2131296615;

    public static int contentProcess = 2131296616;

    public static int contentSheet = 2131296617;

    public static int contentSheetPayment = 2131296618;

    public static int contentSincronize = 2131296619;

    public static int contentText = 2131296620;

    public static int contentTransference = 2131296621;

    public static int count = 2131296626;

    public static int countCard = 2131296627;

    public static int countDelivery = 2131296628;

    public static int countDocument = 2131296629;

    public static int countPackage = 2131296630;

    public static int countProd = 2131296631;

    public static int countReturn = 2131296632;

    public static int cvAlert = 2131296639;

    public static int dataUser = 2131296641;

    public static int dateSelectorLayout = 2131296642;

    public static int dateSelectorTrans = 2131296643;

    public static int dateVoucher = 2131296644;

    public static int deliveriesCount = 2131296650;

    public static int descriptionUpdate = 2131296653;

    public static int discount = 2131296666;

    public static int discountVoucher = 2131296667;

    public static int editLayout = 2131296683;

    public static int editOtherReason = 2131296684;

    public static int editPin = 2131296685;

    public static int editReason = 2131296686;

    public static int editSearch = 2131296687;

    public static int editSerial = 2131296688;

    public static int editTextAmount = 2131296689;

    public static int editTextText = 2131296690;

    public static int emptyState = 2131296695;

    public static int escaner = 2131296700;

    public static int etCode = 2131296702;

    public static int etSearch = 2131296703;

    public static int et_quantity_01 = 2131296704;

    public static int et_quantity_1 = 2131296705;

    public static int et_quantity_10 = 2131296706;

    public static int et_quantity_100 = 2131296707;

    public static int et_quantity_1000 = 2131296708;

    public static int et_quantity_200 = 2131296709;

    public static int et_quantity_2000 = 2131296710;

    public static int et_quantity_25 = 2131296711;

    public static int et_quantity_5 = 2131296712;

    public static int et_quantity_50 = 2131296713;

    public static int et_quantity_500 = 2131296714;

    public static int existenceProduct = 2131296715;

    public static int exportOverlay = 2131296719;

    public static int focusPage = 2131296736;

    public static int groupBtn = 2131296747;

    public static int headCash = 2131296752;

    public static int headChek = 2131296753;

    public static int headTransference = 2131296754;

    public static int headerBrand = 2131296755;

    public static int headerContainer = 2131296756;

    public static int home = 2131296760;

    public static int iconAuth = 2131296767;

    public static int iconContainer = 2131296768;

    public static int iconCount = 2131296769;

    public static int iconDelivery = 2131296770;

    public static int iconDev = 2131296771;

    public static int iconHistory = 2131296772;

    public static int iconMoney = 2131296773;

    public static int iconOption = 2131296774;

    public static int iconUpdate = 2131296775;

    public static int idVoucher = 2131296778;

    public static int imageIntro = 2131296783;

    public static int imageView = 2131296784;

    public static int imgB = 2131296786;

    public static int imgCash = 2131296787;

    public static int imgCheck = 2131296788;

    public static int imgItem = 2131296789;

    public static int imgLogo = 2131296790;

    public static int imgMethod = 2131296791;

    public static int imgProduct = 2131296792;

    public static int imgTransference = 2131296793;

    public static int imgUser = 2131296794;

    public static int indicator = 2131296798;

    public static int indicatorInvoice = 2131296799;

    public static int indicatorRoute = 2131296800;

    public static int invoiceRView = 2131296803;

    public static int itbis = 2131296807;

    public static int itemBank = 2131296808;

    public static int itemDownloadFive = 2131296809;

    public static int itemDownloadFour = 2131296810;

    public static int itemDownloadOne = 2131296811;

    public static int itemDownloadSeven = 2131296812;

    public static int itemDownloadSix = 2131296813;

    public static int itemDownloadThree = 2131296814;

    public static int itemPrecio = 2131296815;

    public static int itemReasonReturn = 2131296816;

    public static int itemSincronizeDoc = 2131296817;

    public static int itemSincronizeFive = 2131296818;

    public static int itemSincronizeFour = 2131296819;

    public static int itemSincronizeOne = 2131296820;

    public static int itemSincronizeThree = 2131296821;

    public static int itemSincronizeTwo = 2131296822;

    public static int itemUnit = 2131296823;

    public static int itemUnitDetail = 2131296824;

    public static int ivAlert = 2131296826;

    public static int ivChangeIcon = 2131296827;

    public static int ivIcon = 2131296828;

    public static int ivLogo = 2131296829;

    public static int ivPrinterIcon = 2131296830;

    public static int ivQrCode = 2131296831;

    public static int ivUpload = 2131296832;

    public static int lLabel = 2131296835;

    public static int lLayout = 2131296836;

    public static int labelClient = 2131296837;

    public static int labelCode = 2131296838;

    public static int labelDiscount = 2131296839;

    public static int labelItbis = 2131296840;

    public static int labelPackage = 2131296841;

    public static int labelSubTotal = 2131296842;

    public static int labelTotal = 2131296843;

    public static int lastVersion = 2131296845;

    public static int layout_cobrar = 2131296847;

    public static int layout_entregar = 2131296848;

    public static int line = 2131296853;

    public static int lineCard = 2131296856;

    public static int lineTwo = 2131296857;

    public static int linearBottom = 2131296859;

    public static int linearLayout = 2131296860;

    public static int linearLayoutCard = 2131296861;

    public static int listContainer = 2131296862;

    public static int listview_liquidaciones = 2131296865;

    public static int loading_message = 2131296866;

    public static int loading_progress = 2131296867;

    public static int locate = 2131296869;

    public static int locationInfo = 2131296870;

    public static int loginParent = 2131296871;

    public static int logoApp = 2131296872;

    public static int lottie = 2131296873;

    public static int lprBar = 2131296875;

    public static int main = 2131296878;

    public static int map = 2131296879;

    public static int mapRoute = 2131296880;

    public static int mdrawer_layout = 2131296906;

    public static int messageDialog = 2131296908;

    public static int metricsGrid = 2131296909;

    public static int my_drawer_layout = 2131296943;

    public static int nameClient = 2131296944;

    public static int nameProduct = 2131296945;

    public static int nameUser = 2131296946;

    public static int nav_balance = 2131296947;

    public static int nav_graph = 2131296949;

    public static int nav_host_fragment_content_web_socket = 2131296951;

    public static int nav_settings = 2131296952;

    public static int nav_sincronize = 2131296953;

    public static int nav_update = 2131296954;

    public static int nav_view = 2131296955;

    public static int nestedContent = 2131296963;

    public static int newVersion = 2131296967;

    public static int numCheckEdit = 2131296976;

    public static int numCuentaEdit = 2131296977;

    public static int numberCuentaTransference = 2131296978;

    public static int optionArthest = 2131296996;

    public static int optionCard = 2131296997;

    public static int optionImage = 2131296998;

    public static int optionLast = 2131296999;

    public static int optionMethod = 2131297000;

    public static int optionNearest = 2131297001;

    public static int optionPersonalize = 2131297002;

    public static int optionRoute = 2131297003;

    public static int parentCardClient = 2131297010;

    public static int planets_spinner = 2131297021;

    public static int previewView = 2131297026;

    public static int prodName = 2131297027;

    public static int prodTitle = 2131297028;

    public static int producCard = 2131297029;

    public static int productName = 2131297030;

    public static int profile = 2131297031;

    public static int profileImage = 2131297032;

    public static int progressBar = 2131297033;

    public static int progressDownload = 2131297034;

    public static int progressIndicator = 2131297035;

    public static int progressLoad = 2131297036;

    public static int progressSending = 2131297037;

    public static int recyclerViewImages = 2131297044;

    public static int referenceEdit = 2131297045;

    public static int referenceProduc = 2131297046;

    public static int returnCard = 2131297049;

    public static int returnsCount = 2131297050;

    public static int routeRView = 2131297058;

    public static int rowRoot = 2131297059;

    public static int rvArticle = 2131297062;

    public static int rvAuth = 2131297063;

    public static int rvClientLocation = 2131297064;

    public static int rvClientOrder = 2131297065;

    public static int rvDeliveryProduct = 2131297066;

    public static int rvDocumentPay = 2131297067;

    public static int rvHistory = 2131297068;

    public static int rvImage = 2131297069;

    public static int rvLog = 2131297070;

    public static int rvModifyAmount = 2131297071;

    public static int rvOption = 2131297072;

    public static int rvPayment = 2131297073;

    public static int rvPending = 2131297074;

    public static int rvProduct = 2131297075;

    public static int rvReason = 2131297076;

    public static int rvReturnProduct = 2131297077;

    public static int rvlistClients = 2131297078;

    public static int scanningFrame = 2131297084;

    public static int scanningLine = 2131297085;

    public static int scanningOverlay = 2131297086;

    public static int scroll = 2131297088;

    public static int scrollContent = 2131297089;

    public static int scrollView = 2131297092;

    public static int sendingOverlay = 2131297107;

    public static int separator = 2131297109;

    public static int signatureCard = 2131297116;

    public static int signatureLine = 2131297117;

    public static int signature_pad = 2131297118;

    public static int slash = 2131297122;

    public static int spPeriod = 2131297132;

    public static int spinnerAccount = 2131297135;

    public static int spinnerBank = 2131297136;

    public static int spinnerLenguaje = 2131297137;

    public static int stateVoucher = 2131297152;

    public static int statusBarOverlay = 2131297155;

    public static int statusIndicator = 2131297156;

    public static int statusText = 2131297157;

    public static int subTitlePage = 2131297160;

    public static int subTotal = 2131297161;

    public static int subtractProduct = 2131297164;

    public static int switchMode = 2131297166;

    public static int tabLayout = 2131297167;

    public static int tableDetail = 2131297169;

    public static int tableTotalCount = 2131297170;

    public static int textContainer = 2131297187;

    public static int textLog = 2131297189;

    public static int textOption = 2131297190;

    public static int textProcess = 2131297191;

    public static int textStatePin = 2131297195;

    public static int textViewMaxAmount = 2131297197;

    public static int textview_first = 2131297207;

    public static int textview_second = 2131297208;

    public static int titleDoc = 2131297212;

    public static int titlePage = 2131297213;

    public static int titleReason = 2131297214;

    public static int titleTv = 2131297215;

    public static int titleUpdate = 2131297216;

    public static int toolbar = 2131297222;

    public static int topAppBar = 2131297224;

    public static int total = 2131297226;

    public static int totalBalance = 2131297227;

    public static int totalCount = 2131297228;

    public static int totalIncome = 2131297229;

    public static int totalProd = 2131297230;

    public static int totalProduct = 2131297231;

    public static int totalValue = 2131297232;

    public static int transferAmount = 2131297234;

    public static int transferIncome = 2131297235;

    public static int transferenceEditText = 2131297236;

    public static int tvAction = 2131297248;

    public static int tvAdress = 2131297249;

    public static int tvAdressClient = 2131297250;

    public static int tvAmount = 2131297251;

    public static int tvBadge = 2131297252;

    public static int tvBalance = 2131297253;

    public static int tvBiometric = 2131297254;

    public static int tvCashAmount = 2131297255;

    public static int tvChangeValue = 2131297256;

    public static int tvChashView = 2131297257;

    public static int tvCheckAmount = 2131297258;

    public static int tvCheckView = 2131297259;

    public static int tvClient = 2131297260;

    public static int tvClientCode = 2131297261;

    public static int tvClientOwner = 2131297262;

    public static int tvClientPhone = 2131297263;

    public static int tvClients = 2131297264;

    public static int tvCodeDocument = 2131297265;

    public static int tvConnection = 2131297266;

    public static int tvCount = 2131297267;

    public static int tvCountClient = 2131297268;

    public static int tvCountDocument = 2131297269;

    public static int tvData = 2131297270;

    public static int tvDate = 2131297271;

    public static int tvDateDoc = 2131297272;

    public static int tvDateDocument = 2131297273;

    public static int tvDateExpiration = 2131297274;

    public static int tvDateExpirent = 2131297275;

    public static int tvDay = 2131297276;

    public static int tvDaySummary = 2131297277;

    public static int tvDeliveryName = 2131297278;

    public static int tvDetail = 2131297279;

    public static int tvDialogTitle = 2131297280;

    public static int tvDiference = 2131297281;

    public static int tvDiscount = 2131297282;

    public static int tvDistance = 2131297283;

    public static int tvDocument = 2131297284;

    public static int tvEmailClient = 2131297285;

    public static int tvEmpty = 2131297286;

    public static int tvEnvio = 2131297287;

    public static int tvExpire = 2131297288;

    public static int tvFooterInfo = 2131297289;

    public static int tvGroupAviso = 2131297290;

    public static int tvGroupCobros = 2131297291;

    public static int tvGroupDate = 2131297292;

    public static int tvGroupId = 2131297293;

    public static int tvGroupPills = 2131297294;

    public static int tvGroupSub = 2131297295;

    public static int tvHeader = 2131297296;

    public static int tvHeaderCheck = 2131297297;

    public static int tvHeaderTransference = 2131297298;

    public static int tvInitBalance = 2131297299;

    public static int tvInvoiceCode = 2131297300;

    public static int tvInvoiceCount = 2131297301;

    public static int tvKM = 2131297302;

    public static int tvLatitud = 2131297303;

    public static int tvLatitudClient = 2131297304;

    public static int tvLatitudDelivery = 2131297305;

    public static int tvLiq = 2131297306;

    public static int tvLogitudClient = 2131297307;

    public static int tvLongitud = 2131297308;

    public static int tvLongitudDelivery = 2131297309;

    public static int tvLost = 2131297310;

    public static int tvMainText = 2131297311;

    public static int tvMessage = 2131297312;

    public static int tvMeta = 2131297313;

    public static int tvMethods = 2131297314;

    public static int tvMonto = 2131297315;

    public static int tvNameClient = 2131297316;

    public static int tvNameCompany = 2131297317;

    public static int tvNameRoute = 2131297318;

    public static int tvNewBalance = 2131297319;

    public static int tvNoLocation = 2131297320;

    public static int tvNote = 2131297321;

    public static int tvPackage = 2131297322;

    public static int tvPackageCount = 2131297323;

    public static int tvPhone = 2131297324;

    public static int tvPing = 2131297325;

    public static int tvPrinterName = 2131297326;

    public static int tvPrinterSize = 2131297327;

    public static int tvProvincia = 2131297328;

    public static int tvRecordAmount = 2131297329;

    public static int tvRecordId = 2131297330;

    public static int tvRecordLine2 = 2131297331;

    public static int tvRecordLine3 = 2131297332;

    public static int tvRoute = 2131297333;

    public static int tvRouteCount = 2131297334;

    public static int tvSecondaryText = 2131297335;

    public static int tvSelectAll = 2131297336;

    public static int tvSelectedDate = 2131297337;

    public static int tvSelectedDateTrans = 2131297338;

    public static int tvSelection = 2131297339;

    public static int tvSendingStatus = 2131297340;

    public static int tvSesion = 2131297341;

    public static int tvSheetBody = 2131297342;

    public static int tvSheetTitle = 2131297343;

    public static int tvSubTitleRoute = 2131297344;

    public static int tvSubtitle = 2131297345;

    public static int tvSummary = 2131297346;

    public static int tvSupport = 2131297347;

    public static int tvTime = 2131297348;

    public static int tvTimer = 2131297349;

    public static int tvTitle = 2131297350;

    public static int tvTitleInvoice = 2131297351;

    public static int tvToggle = 2131297352;

    public static int tvTotal = 2131297353;

    public static int tvTotalAmount = 2131297354;

    public static int tvTotalBalance = 2131297355;

    public static int tvTotalDocument = 2131297356;

    public static int tvTransferenceAmount = 2131297357;

    public static int tvTransferenceView = 2131297358;

    public static int tvTypeDoc = 2131297359;

    public static int tvUserDescription = 2131297360;

    public static int tvUserName = 2131297361;

    public static int tvValidation = 2131297362;

    public static int tvValue = 2131297363;

    public static int tv_cobros = 2131297364;

    public static int tv_entregas = 2131297365;

    public static int tv_grand_total = 2131297366;

    public static int tv_liquidaciones = 2131297367;

    public static int tv_paquetes = 2131297368;

    public static int tv_returns = 2131297369;

    public static int tv_titulo = 2131297370;

    public static int tv_total_01 = 2131297371;

    public static int tv_total_1 = 2131297372;

    public static int tv_total_10 = 2131297373;

    public static int tv_total_100 = 2131297374;

    public static int tv_total_1000 = 2131297375;

    public static int tv_total_200 = 2131297376;

    public static int tv_total_2000 = 2131297377;

    public static int tv_total_25 = 2131297378;

    public static int tv_total_5 = 2131297379;

    public static int tv_total_50 = 2131297380;

    public static int tv_total_500 = 2131297381;

    public static int tv_visitas = 2131297382;

    public static int txtAuth = 2131297383;

    public static int txtCash = 2131297384;

    public static int txtCedula = 2131297385;

    public static int txtCountItem = 2131297386;

    public static int txtCountItemDelivery = 2131297387;

    public static int txtCountItemDev = 2131297388;

    public static int txtCountProducts = 2131297389;

    public static int txtDeliveryProduct = 2131297390;

    public static int txtFinish = 2131297391;

    public static int txtHelp = 2131297392;

    public static int txtInstructions = 2131297393;

    public static int txtMethod = 2131297394;

    public static int txtNext = 2131297395;

    public static int txtNoLocation = 2131297396;

    public static int txtPassword = 2131297397;

    public static int txtPin = 2131297398;

    public static int txtReason = 2131297399;

    public static int txtReference = 2131297400;

    public static int txtState = 2131297401;

    public static int txtSubTitle = 2131297402;

    public static int txtTitle = 2131297403;

    public static int txtTotalCount = 2131297404;

    public static int txtTotalMoney = 2131297405;

    public static int txtTotalProducts = 2131297406;

    public static int txtUnit = 2131297407;

    public static int unidName = 2131297409;

    public static int unidadProduct = 2131297410;

    public static int userCard = 2131297415;

    public static int userProfileContainer = 2131297416;

    public static int userTitle = 2131297417;

    public static int username = 2131297418;

    public static int valueContainer = 2131297419;

    public static int valueInsert = 2131297420;

    public static int viewContainer = 2131297423;

    public static int viewDot = 2131297424;

    public static int viewPager = 2131297425;

    public static int visitsCount = 2131297434;

    public static int vouchersCount = 2131297435;
  }

  public static final class layout {
    private layout() {}

    public static int activity_audit_log = 2131492892;

    public static int activity_balancing_and_breakdown = 2131492893;

    public static int activity_barcode_scanner = 2131492894;

    public static int activity_cash_breakdown_dialog = 2131492895;

    public static int activity_client_document_detail = 2131492896;

    public static int activity_client_document_return = 2131492897;

    public static int activity_client_list_order = 2131492898;

    public static int activity_client_view = 2131492899;

    public static int activity_configuration = 2131492900;

    public static int activity_create_pin = 2131492901;

    public static int activity_document_partial = 2131492902;

    public static int activity_document_return_partial = 2131492903;

    public static int activity_document_selected_for_modify_amount = 2131492904;

    public static int activity_document_selected_for_pay = 2131492905;

    public static int activity_first = 2131492906;

    public static int activity_initial = 2131492907;

    public static int activity_login_view = 2131492908;

    public static int activity_main = 2131492909;

    public static int activity_map_client_location = 2131492910;

    public static int activity_map_route = 2131492911;

    public static int activity_multiple_authentication = 2131492912;

    public static int activity_payment_method = 2131492913;

    public static int activity_payments_by_client = 2131492914;

    public static int activity_pending_send = 2131492915;

    public static int activity_print_document = 2131492916;

    public static int activity_print_invoice = 2131492917;

    public static int activity_product_delivered = 2131492918;

    public static int activity_reason_return_product = 2131492919;

    public static int activity_route_visits = 2131492920;

    public static int activity_segurity_confirmation = 2131492921;

    public static int activity_send_history = 2131492922;

    public static int activity_serial_company_register = 2131492923;

    public static int activity_signature = 2131492924;

    public static int activity_sincronize = 2131492925;

    public static int activity_update = 2131492926;

    public static int activity_view_introducction = 2131492927;

    public static int activity_web_socket = 2131492928;

    public static int assigning_location_to_client = 2131492932;

    public static int bottom_sheet_client_view = 2131492933;

    public static int bottom_sheet_edit_balance = 2131492934;

    public static int bottom_sheet_history_document = 2131492935;

    public static int bottom_sheet_payment_by_client = 2131492936;

    public static int bottom_sheet_personalize_order_route = 2131492937;

    public static int bottom_sheet_simple_list = 2131492938;

    public static int buttoms_component = 2131492939;

    public static int card_annoyen_client = 2131492940;

    public static int card_client_location = 2131492941;

    public static int card_clients_component = 2131492942;

    public static int card_confirm_products = 2131492943;

    public static int card_detail_document = 2131492944;

    public static int card_detail_order = 2131492945;

    public static int card_detail_print_document = 2131492946;

    public static int card_document_selected_for_modify_amount = 2131492947;

    public static int card_document_selected_for_pay = 2131492948;

    public static int card_generic_items = 2131492949;

    public static int card_head_return = 2131492950;

    public static int card_history = 2131492951;

    public static int card_informative = 2131492952;

    public static int card_invoice = 2131492953;

    public static int card_item_return_count = 2131492954;

    public static int card_legend = 2131492955;

    public static int card_list_return = 2131492956;

    public static int card_method_authentication = 2131492957;

    public static int card_method_pay = 2131492958;

    public static int card_payments_by_client = 2131492959;

    public static int card_product_document = 2131492960;

    public static int card_profile_client = 2131492961;

    public static int card_reason = 2131492962;

    public static int card_reason_return = 2131492963;

    public static int card_return = 2131492964;

    public static int card_return_location = 2131492965;

    public static int card_route_component = 2131492966;

    public static int card_signature = 2131492967;

    public static int card_user_component = 2131492968;

    public static int content_snniper_printer = 2131492969;

    public static int content_web_socket = 2131492970;

    public static int desglose_cash_dialog = 2131492972;

    public static int dialog_detail_document = 2131492988;

    public static int dialog_image_list = 2131492989;

    public static int dialog_input = 2131492990;

    public static int dialog_loading = 2131492991;

    public static int dialog_message = 2131492992;

    public static int dialog_qr = 2131492993;

    public static int dialog_warning_liquidation = 2131492994;

    public static int edit_count_product = 2131492995;

    public static int fragment_chash = 2131492997;

    public static int fragment_check = 2131492998;

    public static int fragment_first = 2131492999;

    public static int fragment_first_screen = 2131493000;

    public static int fragment_fourth = 2131493001;

    public static int fragment_second = 2131493002;

    public static int fragment_second2 = 2131493003;

    public static int fragment_third = 2131493004;

    public static int fragment_transference = 2131493005;

    public static int fragment_view_pager = 2131493006;

    public static int header_menu = 2131493007;

    public static int item_audit_day = 2131493010;

    public static int item_audit_event = 2131493011;

    public static int item_audit_group = 2131493012;

    public static int item_audit_record = 2131493013;

    public static int item_image = 2131493014;

    public static int item_liquidacion = 2131493015;

    public static int item_option = 2131493016;

    public static int item_sincronize_component = 2131493017;

    public static int liquidation_options = 2131493018;

    public static int message_option_yes_or_not = 2131493038;

    public static int sheet_audit_detail = 2131493080;

    public static int spinner_dropdown_item = 2131493081;

    public static int window_edit_product_quantity = 2131493083;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav = 2131623936;

    public static int delete_menu = 2131623937;

    public static int document_menu = 2131623938;

    public static int filter_client_route_menu = 2131623939;

    public static int menu_audit = 2131623940;

    public static int method_payment_menu = 2131623941;

    public static int navigation_menu = 2131623942;

    public static int option_route_menu = 2131623943;

    public static int options_client_from_list_order = 2131623944;

    public static int print_menu = 2131623945;

    public static int search_invoice = 2131623946;

    public static int search_menu = 2131623947;

    public static int top_app_bar = 2131623948;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_round = 2131689473;

    public static int ic_logo_adg = 2131689474;

    public static int ic_logo_adg_foreground = 2131689475;

    public static int ic_logo_adg_round = 2131689476;

    public static int ic_logo_app = 2131689477;

    public static int ic_logo_app_foreground = 2131689478;

    public static int ic_logo_app_round = 2131689479;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131755008;
  }

  public static final class raw {
    private raw() {}

    public static int animated_login_character = 2131886080;

    public static int complete = 2131886081;

    public static int donwload = 2131886082;

    public static int loading = 2131886083;

    public static int lock_pin = 2131886084;

    public static int style_map = 2131886085;

    public static int warning = 2131886086;
  }

  public static final class string {
    private string() {}

    public static int AllProductDocument = 2131951616;

    public static int CountPoint = 2131951617;

    public static int FinishVisit = 2131951618;

    public static int Invoice = 2131951619;

    public static int ReasonReturnSyncronize = 2131951620;

    public static int Receive = 2131951621;

    public static int Return = 2131951622;

    public static int Send = 2131951623;

    public static int SendAPoint = 2131951624;

    public static int SendData = 2131951625;

    public static int ThereAreProductIntoProcessDelivery = 2131951626;

    public static int ThereIsARouteStarted = 2131951627;

    public static int UnableToEstablishConnectionToTheServer = 2131951628;

    public static int UnitPoint = 2131951629;

    public static int accessBiometric = 2131951657;

    public static int accessPin = 2131951658;

    public static int action_sign_in = 2131951659;

    public static int action_sign_in_short = 2131951660;

    public static int amountPoint = 2131951661;

    public static int amountToPay = 2131951662;

    public static int app_name = 2131951664;

    public static int apparence = 2131951666;

    public static int article = 2131951668;

    public static int attachImage = 2131951669;

    public static int balancePoint = 2131951670;

    public static int bank_and_account = 2131951671;

    public static int biometricLogin = 2131951672;

    public static int btnDeliveryProduct = 2131951679;

    public static int canBeFinished = 2131951687;

    public static int cancel = 2131951688;

    public static int cancelAuthenticationBiometric = 2131951689;

    public static int cancelReason = 2131951690;

    public static int cancelVisit = 2131951691;

    public static int cash = 2131951692;

    public static int ceroText = 2131951693;

    public static int ceros = 2131951694;

    public static int checkAll = 2131951698;

    public static int checkComplete = 2131951699;

    public static int checkPending = 2131951700;

    public static int checkProcess = 2131951701;

    public static int clear_signature = 2131951702;

    public static int client = 2131951704;

    public static int clientAdress = 2131951705;

    public static int clientCode = 2131951706;

    public static int clientEmail = 2131951707;

    public static int clientLocation = 2131951708;

    public static int clientNombre = 2131951709;

    public static int clientOwner = 2131951710;

    public static int clientPendingToVisit = 2131951711;

    public static int clientPhone = 2131951712;

    public static int clientPoint = 2131951713;

    public static int clientsSyncronize = 2131951714;

    public static int close = 2131951715;

    public static int complete = 2131951734;

    public static int configuration = 2131951735;

    public static int configurationPoint = 2131951736;

    public static int configurePin = 2131951737;

    public static int confirm = 2131951738;

    public static int confirmReturnMessage = 2131951739;

    public static int continueDev = 2131951740;

    public static int continueWhithAVisit = 2131951741;

    public static int count = 2131951742;

    public static int countIsGreaterCountProduct = 2131951743;

    public static int countIsGreaterToTotalCount = 2131951744;

    public static int createPin = 2131951745;

    public static int createReturn = 2131951746;

    public static int currentPosition = 2131951747;

    public static int date = 2131951748;

    public static int datePoint = 2131951749;

    public static int dayRoute = 2131951750;

    public static int deleteImageAdd = 2131951752;

    public static int deliveryAllProduct = 2131951753;

    public static int deliveryProcess = 2131951754;

    public static int deliveryProduct = 2131951755;

    public static int description = 2131951756;

    public static int detail = 2131951758;

    public static int detailDocument = 2131951759;

    public static int detailInvoicePoint = 2131951760;

    public static int detailOfClient = 2131951761;

    public static int detailSincronize = 2131951762;

    public static int deviceNotFound = 2131951763;

    public static int discount = 2131951764;

    public static int document = 2131951765;

    public static int documentDelivery = 2131951766;

    public static int documentOptions = 2131951767;

    public static int documentPoint = 2131951768;

    public static int documentText = 2131951769;

    public static int documentTitle = 2131951770;

    public static int documents = 2131951771;

    public static int documentsForSincronize = 2131951772;

    public static int downloadData = 2131951773;

    public static int editLocate = 2131951774;

    public static int english = 2131951775;

    public static int enterPin = 2131951776;

    public static int errorAStranger = 2131951777;

    public static int errorConverterLogotipe = 2131951778;

    public static int errorConverterSignature = 2131951779;

    public static int errorMessage = 2131951780;

    public static int errorPoint = 2131951781;

    public static int expirePoint = 2131951784;

    public static int failLoadTheClients = 2131951788;

    public static int filter = 2131951789;

    public static int finish = 2131951790;

    public static int finishRoute = 2131951791;

    public static int google_maps_key = 2131951792;

    public static int hello_blank_fragment = 2131951793;

    public static int history = 2131951795;

    public static int historyDocument = 2131951796;

    public static int home = 2131951797;

    public static int howToGetThere = 2131951798;

    public static int images = 2131951800;

    public static int imagesReturn = 2131951801;

    public static int importOfTheDocument = 2131951802;

    public static int importText = 2131951803;

    public static int infoMessage = 2131951804;

    public static int initMethodForApp = 2131951805;

    public static int initPinTitle = 2131951806;

    public static int initRoute = 2131951807;

    public static int initSesion = 2131951808;

    public static int initSucess = 2131951809;

    public static int initVisitByOtherClient = 2131951810;

    public static int initializeVisit = 2131951811;

    public static int invalidPin = 2131951812;

    public static int invalidPins = 2131951813;

    public static int invalid_password = 2131951814;

    public static int invalid_username = 2131951815;

    public static int invoiceAndDetail = 2131951816;

    public static int invoiceAndSeller = 2131951817;

    public static int invoiceAndSellerError = 2131951818;

    public static int invoiceAndSellerPoint = 2131951819;

    public static int invoiceDeliveryComplete = 2131951820;

    public static int invoiceReturn = 2131951821;

    public static int invoiceTwoPoints = 2131951822;

    public static int invoices = 2131951823;

    public static int isDocumentNoPrint = 2131951824;

    public static int itbis = 2131951825;

    public static int itbisNoPoint = 2131951826;

    public static int latitudPoint = 2131951828;

    public static int liquidationPoint = 2131951838;

    public static int listDocument = 2131951839;

    public static int listImage = 2131951840;

    public static int locateReport = 2131951841;

    public static int locationOfClient = 2131951842;

    public static int logRegister = 2131951843;

    public static int login = 2131951844;

    public static int login_failed = 2131951845;

    public static int logotype = 2131951846;

    public static int logout = 2131951847;

    public static int longitudPoint = 2131951848;

    public static int measureUnits = 2131951887;

    public static int messageDialogConfirm = 2131951888;

    public static int messageDownload = 2131951889;

    public static int messagePin = 2131951890;

    public static int messageSincronize = 2131951891;

    public static int methodInitSesionForBiometric = 2131951892;

    public static int missingReasonByAdd = 2131951893;

    public static int nav_close = 2131951958;

    public static int nav_open = 2131951959;

    public static int ncfPoint = 2131951960;

    public static int necessarySelectReason = 2131951961;

    public static int necessarySignatureForClient = 2131951962;

    public static int newHistory = 2131951963;

    public static int next = 2131951964;

    public static int nextLocation = 2131951965;

    public static int no = 2131951966;

    public static int noCancelByActionsInItDocument = 2131951967;

    public static int noConected = 2131951968;

    public static int noConfigurinAuthenticationBiometric = 2131951969;

    public static int noCreate = 2131951970;

    public static int noCreateReturnPartial = 2131951971;

    public static int noCretePin = 2131951972;

    public static int noDetailThatShow = 2131951973;

    public static int noDevicePaired = 2131951974;

    public static int noDocumentValid = 2131951975;

    public static int noFinishByDocumentNoFinish = 2131951976;

    public static int noLiquidationFinishFound = 2131951977;

    public static int noLiquidationFound = 2131951978;

    public static int noLoadDataOfTheDocument = 2131951979;

    public static int noProductforDelivery = 2131951980;

    public static int noProductforReturn = 2131951981;

    public static int noReturnFound = 2131951982;

    public static int noSavePreviewSesion = 2131951983;

    public static int noSelectedProductForReturn = 2131951984;

    public static int noSupportBluetooth = 2131951985;

    public static int nodataToDisplay = 2131951986;

    public static int note = 2131951987;

    public static int nowLocationClient = 2131951988;

    public static int numberAccount = 2131951989;

    public static int numberPoint = 2131951990;

    public static int ok = 2131951991;

    public static int optionDocument = 2131951992;

    public static int optionMap = 2131951993;

    public static int optionPay = 2131951994;

    public static int orderByPoint = 2131951995;

    public static int orderFirts = 2131951996;

    public static int orderLast = 2131951997;

    public static int orderNearest = 2131951998;

    public static int orderPersonalize = 2131951999;

    public static int orderRoute = 2131952000;

    public static int orderfArthest = 2131952001;

    public static int otherReason = 2131952002;

    public static int packages = 2131952003;

    public static int packagesTwo = 2131952004;

    public static int partial = 2131952005;

    public static int passwordFail = 2131952006;

    public static int paymentFormat = 2131952012;

    public static int permisionAuthenticationBiometric = 2131952013;

    public static int permissionAcepteForContinue = 2131952014;

    public static int phoneNumberPoint = 2131952015;

    public static int phonePoint = 2131952016;

    public static int pinNoComplete = 2131952017;

    public static int price = 2131952018;

    public static int print = 2131952019;

    public static int printDocument = 2131952020;

    public static int productPoint = 2131952021;

    public static int productSyncronize = 2131952022;

    public static int productTitle = 2131952023;

    public static int product_delivery_points = 2131952024;

    public static int profile = 2131952025;

    public static int prompt_email = 2131952026;

    public static int prompt_password = 2131952027;

    public static int provincePoint = 2131952028;

    public static int reasonOfReturnPoint = 2131952029;

    public static int reasonPoints = 2131952030;

    public static int reasonReturn = 2131952031;

    public static int reasonReturnHead = 2131952032;

    public static int receiptGenerated = 2131952033;

    public static int receiveData = 2131952034;

    public static int rememberLogin = 2131952035;

    public static int removeAndContinue = 2131952036;

    public static int returnAllProductOfTheDocument = 2131952037;

    public static int returnAndDetail = 2131952038;

    public static int returnComplete = 2131952039;

    public static int returnCreateWithSucess = 2131952040;

    public static int returnDocument = 2131952041;

    public static int returnDocumentPartial = 2131952042;

    public static int returnPartial = 2131952043;

    public static int returnProcess = 2131952044;

    public static int returns = 2131952045;

    public static int route = 2131952046;

    public static int routeAndVisit = 2131952047;

    public static int routeFinish = 2131952048;

    public static int routeNoClientAvaliableForVisit = 2131952049;

    public static int routeNoClientForVisit = 2131952050;

    public static int scanner = 2131952051;

    public static int scannerCode = 2131952052;

    public static int search = 2131952053;

    public static int searchPoint = 2131952054;

    public static int selectedPrinter = 2131952059;

    public static int send_database_email = 2131952060;

    public static int send_database_message = 2131952061;

    public static int settings_appearance_subtitle = 2131952062;

    public static int settings_audit = 2131952063;

    public static int settings_delete_data = 2131952064;

    public static int settings_printer_subtitle = 2131952065;

    public static int settings_section_account = 2131952066;

    public static int settings_section_preferences = 2131952067;

    public static int settings_section_printer = 2131952068;

    public static int signature = 2131952071;

    public static int signatureClient = 2131952072;

    public static int signaturePoint = 2131952073;

    public static int signature_footer_info = 2131952074;

    public static int signature_instructions = 2131952075;

    public static int signature_line_text = 2131952076;

    public static int sincronize = 2131952077;

    public static int sincronizeData = 2131952078;

    public static int skip = 2131952079;

    public static int slash = 2131952080;

    public static int spanish = 2131952081;

    public static int startRouteBeforeOfAVisit = 2131952082;

    public static int startVisit = 2131952083;

    public static int status_online = 2131952085;

    public static int stops = 2131952086;

    public static int subTitleFragmenFourth = 2131952087;

    public static int subTitleFragmenOne = 2131952088;

    public static int subTitleFragmenThird = 2131952089;

    public static int subTitleFragmenTwo = 2131952090;

    public static int subTotal = 2131952091;

    public static int success = 2131952092;

    public static int sucessPin = 2131952093;

    public static int textLogin = 2131952094;

    public static int timerPoint = 2131952095;

    public static int titleFragmenFourth = 2131952096;

    public static int titleFragmenOne = 2131952097;

    public static int titleFragmenThird = 2131952098;

    public static int titleFragmenTwo = 2131952099;

    public static int titleLogin = 2131952100;

    public static int total = 2131952101;

    public static int totalMayus = 2131952102;

    public static int unid = 2131952103;

    public static int unitsOfProductPoint = 2131952104;

    public static int unitsPoint = 2131952105;

    public static int unitsProductSyncronize = 2131952106;

    public static int updateHistory = 2131952107;

    public static int userName = 2131952108;

    public static int userPassword = 2131952109;

    public static int viewMethodsLogin = 2131952110;

    public static int viewRoute = 2131952111;

    public static int visitFinish = 2131952112;

    public static int voucher_and_detail_points = 2131952113;

    public static int welcome = 2131952114;

    public static int welcomeDelivery = 2131952115;

    public static int welcomeInitial = 2131952116;

    public static int wereNotFoundRegisters = 2131952117;

    public static int yes = 2131952118;

    public static int zeroSlashZero = 2131952119;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017163;

    public static int AppTheme_AppBarOverlay = 2132017164;

    public static int Base_Theme_App_Delivery_Mvvm = 2132017243;

    public static int BottomNavigation = 2132017442;

    public static int BottomRoundedCard = 2132017443;

    public static int BottomSheetDialogTheme = 2132017444;

    public static int BottomSheetStyle = 2132017445;

    public static int CustomAlertDialogStyle = 2132017449;

    public static int CustomMaterialAlertDialog = 2132017450;

    public static int CustomPopupMenu = 2132017451;

    public static int CustomSearchView = 2132017452;

    public static int RoundImage = 2132017489;

    public static int SettingsSpinner = 2132017507;

    public static int ShapeAppearanceOverlay_BottomCorners = 2132017551;

    public static int TabTextAppearance = 2132017572;

    public static int Theme_App_Delivery_Mvvm = 2132017715;

    public static int TransparentDialog = 2132017913;

    public static int bagroundTransparent = 2132018301;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int file_paths = 2132148226;

    public static int network_security_config = 2132148227;

    public static int searchable = 2132148228;
  }
}
