/*
 * Interface constants, each built once by ByteArrayUtil.fromBytes from a pair of byte arrays when
 * the interface initializes.
 */
package u3d38.u348c.u348c.constants;

import app.common.core.ByteArrayUtil;

public interface StringConstants {
    String FIRST = loadFirst();
    static String loadFirst() {
        return ByteArrayUtil.fromBytes(new byte[]{},
                new byte[]{});
    }

    String SECOND = loadSecond();
    static String loadSecond() {
        return ByteArrayUtil.fromBytes(new byte[]{},
                new byte[]{});
    }

}
