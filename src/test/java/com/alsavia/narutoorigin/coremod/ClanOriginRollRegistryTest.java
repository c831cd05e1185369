/*
 * Tests how the clan roll table is loaded from its file, and how rolls pick values by weight.
 */
package com.alsavia.narutoorigin.coremod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ClanOriginRollRegistryTest extends GameTest {

    @Test
    public void aMissingEmptyOrBrokenTableIsReplacedByTheDefaults() throws Exception {
        // With no file, the defaults are used and written to the file.
        start(null);
        List<String> defaults = ClanOriginRollRegistry.getClanNames();
        assertTrue(defaults.contains("Senju"));
        assertTrue(ROLL_TABLE.exists());

        // An empty object and malformed JSON both fall back to the same defaults and rewrite the
        // file with them.
        for (String table : new String[] {"{}", "{not json"}) {
            stop();
            start(table);
            assertEquals(defaults, ClanOriginRollRegistry.getClanNames());
            assertTrue(new String(Files.readAllBytes(ROLL_TABLE.toPath()), "UTF-8").contains("\"Senju\""));
        }
    }

    @Test
    public void aValidTableIsReadAndRolledByWeight() throws Exception {
        start("{\"Moon\": {"
                + "\"dojutsu\": [{\"value\": \"Tenseigan\", \"chance\": 1.0}],"
                + "\"element\": [{\"value\": \"lost\", \"chance\": NaN}, {\"value\": \"water\", \"chance\": 1.0}],"
                + "\"kkg\": [{\"value\": \"Wood\", \"chance\": 0.6}]}}");
        assertEquals(Arrays.asList("Moon"), ClanOriginRollRegistry.getClanNames());

        Set<String> kkgs = new HashSet<String>();
        // 200 rolls make it all but certain that both outcomes of the 0.6 chance appear.
        for (int i = 0; i < 200; i++) {
            // "moon" finds "Moon" by the case-insensitive fallback.
            ClanOriginRollRegistry.ClanRollResult result = ClanOriginRollRegistry.rollForClan("moon");
            assertEquals("Tenseigan", result.dojutsu);
            assertEquals("a NaN chance never rolls and takes no share", "water", result.element);
            kkgs.add(result.kkg);
        }
        // Chances below 1 leave the remainder to no value at all, so kkg is either Wood or null.
        assertEquals("a single 0.6 entry also rolls nothing", new HashSet<String>(Arrays.asList("Wood", null)), kkgs);

        ClanOriginRollRegistry.ClanRollResult unknown = ClanOriginRollRegistry.rollForClan("Nobody");
        assertNull(unknown.dojutsu);
        // An unknown clan rolls no dojutsu, and its element falls back to "random".
        assertEquals("random", unknown.element);
    }
}
