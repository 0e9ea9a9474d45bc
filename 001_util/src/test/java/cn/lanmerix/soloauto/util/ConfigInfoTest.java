/*
 * Checks that the ConfigInfo constants give the settings-file keys in order.
 */
package cn.lanmerix.soloauto.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;

public class ConfigInfoTest {

    @Test
    public void eachConstantGivesTheSettingsFileKey() {
        // values() follows declaration order, so reordering, adding or renaming a constant fails
        // this comparison.
        assertEquals(Arrays.asList("homeDir", "otherFiles", "startCommand", "version", "interval", "timeOut", "latestUrl"),
                Arrays.stream(ConfigInfo.values()).map(ConfigInfo::getValue).collect(Collectors.toList()));
    }
}
