package com.example.dataeyelib;

public final class R {

	public static final class style {
		public static final int AppBaseTheme = 0x7f050000;

		public static final int AppTheme = 0x7f050001;
	}
    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int record_fail_num_when_success = 0x7f040001;
        public static final int record_first_finish = 0x7f040002;
        public static final int record_score_analysis = 0x7f040003;
        public static final int record_star_analysis = 0x7f040004;
        public static final int record_exitgame = 0x7f040005;
        public static final int record_startgame = 0x7f040006;
    }
}
