package com.obvadex.utilslibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preferences keep String, int and boolean values; the fragment limit rule. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void keepsEachType() {
        assertEquals("d", SPUtils.getInformain("s", "d"));
        assertEquals(7, SPUtils.getInformain("i", 7));
        assertTrue(SPUtils.getInformain("b", true));

        SPUtils.setInformain("s", "value");
        SPUtils.setInformain("i", 42);
        SPUtils.setInformain("b", false);

        assertEquals("value", SPUtils.getInformain("s", ""));
        assertEquals(42, SPUtils.getInformain("i", 0));
        assertFalse(SPUtils.getInformain("b", true));
    }

    @Test
    public void suipianTopOnlyAtTheLimit() {
        assertFalse(Utils.isSuipianTop());
        SPUtils.setInformain("com_c", Utils.SUIPIAN_LIMIT - 1);
        SPUtils.setInformain("God_c", Utils.SUIPIAN_LIMIT - 1);
        SPUtils.setInformain("Honor_c", Utils.SUIPIAN_LIMIT - 1);
        assertFalse(Utils.isSuipianTop());

        SPUtils.setInformain("God_c", Utils.SUIPIAN_LIMIT);
        assertTrue(Utils.isSuipianTop());
        SPUtils.setInformain("God_c", 0);
        SPUtils.setInformain("Honor_c", Utils.SUIPIAN_LIMIT + 5);
        assertTrue(Utils.isSuipianTop());
    }
}
