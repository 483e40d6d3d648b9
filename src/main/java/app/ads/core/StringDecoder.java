package app.ads.core;

import app.common.core.ByteArrayUtil;

/**
 * The ad code's name for the one hidden-string decoder.
 */
public class StringDecoder extends ByteArrayUtil {
}
