package com.gardalix.game.mwmmx;

public final class R {
	public static final class id {
		public static final int icon = 0x7f060000;
		public static final int title = 0x7f060001;
		public static final int text = 0x7f060002;
		public static final int m_icon = 0x7f060003;
		public static final int m_title = 0x7f060004;
		public static final int m_text = 0x7f060005;
		public static final int actionbarLayoutId = 0x7f060006;
		public static final int imgRichpushBtnBack = 0x7f060007;
		public static final int tvRichpushTitle = 0x7f060009;
		public static final int imgView = 0x7f060008;
	}
	public static final class layout {
		public static final int customer_notitfication_layout = 0x7f030000;
		public static final int customer_notitfication_layout_one = 0x7f030001;
		public static final int jpush_richpush_actionbar_layout = 0x7f030002;
	}
	public static final class drawable {
		public static final int stripes = 0x7f020009;
		public static final int jpush_notification_icon = 0x7f020007;
		public static final int ic_richpush_actionbar_back = 0x7f020004;
		public static final int bottom_bg = 0x7f020001;
		public static final int ic_launcher = 0x7f020003;
		public static final int ic_richpush_actionbar_divider = 0x7f020005;
		public static final int richpush_btn_selector = 0x7f020008;
		public static final int top_bg = 0x7f02000b;
		public static final int corners_bg = 0x7f020002;
		public static final int icon = 0x7f020006;
		public static final int border_bg = 0x7f020000;
		public static final int tiledstripes = 0x7f02000a;
	}
	public static final class string {
		public static final int str_image_local = 0x7f040007;
		public static final int pay_success = 0x7f040008;
		public static final int pay_failed = 0x7f040009;
		public static final int pay_cancel = 0x7f04000a;
		public static final int pay_needNetwork = 0x7f04000b;
		public static final int pay_needRelogin = 0x7f04000c;
		public static final int disclaimer = 0x7f04000d;
		public static final int common_disclaimer_company = 0x7f04000e;
		public static final int sns_login_status_change = 0x7f04000f;
		public static final int sns_login_use_current = 0x7f040010;
		public static final int sns_login_use_new = 0x7f040011;
		public static final int guest_login_warning_title = 0x7f040012;
		public static final int guest_login_warning = 0x7f040013;
		public static final int guest_login_dialog_btn_true = 0x7f040014;
		public static final int guest_login_dialog_btn_false = 0x7f040015;
		public static final int app_name = 0x7f040000;
	}
}
