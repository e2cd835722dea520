package com.galvovex.diyijiaoyu.common;

/**
 * The width-to-height ratios of the list pictures by their size code.
 */
public class RatioHelper {
    private static final RatioHelper instance = new RatioHelper();

    public static RatioHelper getInstance() {
        return instance;
    }

    /** 1 is 1:1, 2 is 4:3, 3 is 3:1, 4 is 2:1, 5 is 16:9; any other code has no fixed ratio (0). */
    public float getRatio(int code) {
        switch (code) {
            case 1:
                return 1f;
            case 2:
                return 4f / 3;
            case 3:
                return 3f;
            case 4:
                return 2f;
            case 5:
                return 16f / 9;
            default:
                return 0f;
        }
    }
}
