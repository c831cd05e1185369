/*
 * Keeps an in-memory table of weighted roll lists per clan, mirrors it to a JSON file under
 * config, and uses it to draw a dojutsu, element, kkg and bonus kkg string for a clan. Until
 * loadFromJson runs, the table is empty, so every clan falls back to the built-in random config.
 * Loading replaces the whole table. A missing, empty or unreadable file is replaced by the
 * built-in defaults, which are then written back to disk. rollForClan finds the clan's config,
 * matching by name with case ignored as a fallback, and makes one independent weighted draw per
 * category through roll.
 */
package com.alsavia.narutoorigin.coremod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class ClanOriginRollRegistry {

    private static final String FILE_PATH = "config/naruto_origin_clan_rolls.json";
    /**
     * One unseeded generator, shared by every roll in the process.
     */
    private static final Random RANDOM = new Random();

    /**
     * Insertion order is kept, so getClanNames lists clans in file order or in default order.
     */
    private static Map<String, ClanRollConfig> clanRolls = new LinkedHashMap<String, ClanRollConfig>();

    private ClanOriginRollRegistry() {
    }

    public static void loadFromJson() {
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            clanRolls = createDefaultConfig();
            // Writes the defaults so a file exists to be edited before the next load.
            saveToJson();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, ClanRollConfig>>() {}.getType();
            Map<String, ClanRollConfig> loaded = gson.fromJson(reader, type);
            // Gson yields null for an empty file; both that and an empty object fall back to the
            // defaults.
            if (loaded == null || loaded.isEmpty()) {
                clanRolls = createDefaultConfig();
                saveToJson();
            } else {
                clanRolls = new LinkedHashMap<String, ClanRollConfig>(loaded);
            }
        } catch (Exception exception) {
            // Any failure, including malformed JSON, is only printed; the defaults then replace
            // the table and overwrite the file on disk.
            exception.printStackTrace();
            clanRolls = createDefaultConfig();
            saveToJson();
        }
    }

    public static void saveToJson() {
        File file = new File(FILE_PATH);
        File parent = file.getParentFile();
        // Creates the config directory on first save so the FileWriter can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Writer writer = new FileWriter(file)) {
            // Write errors are only printed, so the file may be left stale or partly written while
            // the in-memory table stays current.
            gson.toJson(clanRolls, writer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static ClanRollResult rollForClan(String clanName) {
        // A null or unknown clan name gets the generic random config instead of an error.
        ClanRollConfig config = getConfig(clanName);
        if (config == null) {
            config = getDefaultRandomConfig();
        }

        ClanRollResult result = new ClanRollResult();
        // Each category is drawn separately; a null or empty list, or one with no positive chance,
        // gives null for that field.
        result.dojutsu = roll(config.dojutsu);
        result.element = roll(config.element);
        result.kkg = roll(config.kkg);
        result.bonusKkg = roll(config.bonusKkg);
        return result;
    }

    /**
     * The clan names of the table, in its order.
     */
    public static List<String> getClanNames() {
        return new ArrayList<String>(clanRolls.keySet());
    }

    private static ClanRollConfig getConfig(String clanName) {
        if (clanName == null) {
            return null;
        }
        // Tries an exact key match first, then a scan with case ignored; if two keys differ only
        // by case, the first in table order wins.
        ClanRollConfig direct = clanRolls.get(clanName);
        if (direct != null) {
            return direct;
        }

        String lower = clanName.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, ClanRollConfig> entry : clanRolls.entrySet()) {
            if (entry.getKey().toLowerCase(Locale.ROOT).equals(lower)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static String roll(List<RollEntry> entries) {
        if (entries == null || entries.isEmpty()) {
            return null;
        }

        double total = 0.0D;
        for (RollEntry entry : entries) {
            // Written as a negated comparison so that NaN chances are skipped along with zero and
            // negative ones; the second loop uses the same test so both passes agree.
            if (entry == null || !(entry.chance > 0.0D)) {
                continue;
            }
            total += entry.chance;
        }
        if (total <= 0.0D) {
            return null;
        }

        // Chances summing below 1 leave the remainder as a chance of rolling nothing.
        double point = RANDOM.nextDouble() * (total > 1.0D ? total : 1.0D);
        // Walks the running sum until it passes the point. Senju's bonus Wood at 0.60 gives total
        // 0.60 with the point in [0,1), so Wood comes up 60% of the time. Entries of 1.0 and 1.0
        // give total 2 with the point in [0,2), so each wins half the time.
        double walked = 0.0D;
        for (RollEntry entry : entries) {
            if (entry == null || !(entry.chance > 0.0D)) {
                continue;
            }
            walked += entry.chance;
            // The strict comparison puts a point that lands exactly on a boundary into the next
            // entry. For Otsutsuki, a point in [0,0.95) gives Byakugan and a point in [0.95,1)
            // gives Sharingan.
            if (point < walked) {
                return entry.value;
            }
        }
        // Reached only when the point falls in the unclaimed remainder between the total and 1.
        return null;
    }

    private static Map<String, ClanRollConfig> createDefaultConfig() {
        LinkedHashMap<String, ClanRollConfig> defaults = new LinkedHashMap<String, ClanRollConfig>();

        // Values such as random are stored and returned as plain strings; this class gives them no
        // meaning.
        defaults.put("Uchiha", config(
                entries(entry("Sharingan", 1.0D)),
                entries(entry("fire", 1.0D)),
                entries(entry("random", 1.0D)),
                entries()
        ));

        defaults.put("Hyuga", config(
                entries(entry("Byakugan", 1.0D)),
                entries(entry("random", 1.0D)),
                entries(entry("random", 1.0D)),
                entries()
        ));

        defaults.put("Otsutsuki", config(
                entries(entry("Byakugan", 0.95D), entry("Sharingan", 0.05D)),
                entries(entry("random", 1.0D)),
                entries(entry("random", 1.0D)),
                entries()
        ));

        defaults.put("Senju", config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("random", 1.0D)),
                entries(entry("Wood", 0.60D))
        ));

        // Each call builds new lists, so clans sharing the generic setup don't share mutable
        // objects.
        defaults.put("Uzumaki", getDefaultRandomConfig());

        defaults.put("Kaguya", config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("shikotsumyaku", 1.0D)),
                entries()
        ));

        defaults.put("Namikaze", getDefaultRandomConfig());
        defaults.put("Yamanaka", getDefaultRandomConfig());
        defaults.put("Haruno", getDefaultRandomConfig());
        defaults.put("Aburame", getDefaultRandomConfig());
        defaults.put("Hatake", getDefaultRandomConfig());
        defaults.put("Sarutobi", getDefaultRandomConfig());
        defaults.put("Chinoike", getDefaultRandomConfig());
        defaults.put("Akimichi", getDefaultRandomConfig());
        defaults.put("Inuzuka", getDefaultRandomConfig());
        defaults.put("Nara", getDefaultRandomConfig());
        defaults.put("Orochimaru", getDefaultRandomConfig());
        defaults.put("Kakei", getDefaultRandomConfig());
        defaults.put("Amagiri", getDefaultRandomConfig());
        defaults.put("Hoshigaki", getDefaultRandomConfig());
        defaults.put("Izuno", getDefaultRandomConfig());
        defaults.put("Rai", getDefaultRandomConfig());
        defaults.put("Kurama", getDefaultRandomConfig());

        defaults.put("Shirogane", getDefaultRandomConfig());
        defaults.put("Yuki", getDefaultRandomConfig());

        defaults.put("Terumi", config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("Lava", 0.50D), entry("Boil", 0.50D)),
                entries()
        ));

        defaults.put("Kamikaze", config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("Explosion", 1.0D)),
                entries()
        ));

        defaults.put("Kazesuna", config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("Magnet", 1.0D)),
                entries()
        ));

        defaults.put("Hozuki", getDefaultRandomConfig());
        defaults.put("Monkey", getDefaultRandomConfig());
        defaults.put("Ghost", getDefaultRandomConfig());
        defaults.put("Space", getDefaultRandomConfig());

        return defaults;
    }

    /**
     * Serves both as the fallback for unknown clans and as the default for most named clans: no
     * dojutsu, no bonus, and a certain random for both element and kkg.
     */
    private static ClanRollConfig getDefaultRandomConfig() {
        return config(
                entries(),
                entries(entry("random", 1.0D)),
                entries(entry("random", 1.0D)),
                entries()
        );
    }

    private static ClanRollConfig config(List<RollEntry> dojutsu,
                                         List<RollEntry> element,
                                         List<RollEntry> kkg,
                                         List<RollEntry> bonusKkg) {
        ClanRollConfig config = new ClanRollConfig();
        config.dojutsu = dojutsu;
        config.element = element;
        config.kkg = kkg;
        config.bonusKkg = bonusKkg;
        return config;
    }

    /**
     * Returns a mutable ArrayList; with no arguments it is empty, which makes that category roll
     * null.
     */
    private static List<RollEntry> entries(RollEntry... values) {
        List<RollEntry> list = new ArrayList<RollEntry>();
        if (values != null) {
            for (RollEntry value : values) {
                list.add(value);
            }
        }
        return list;
    }

    private static RollEntry entry(String value, double chance) {
        RollEntry entry = new RollEntry();
        entry.value = value;
        entry.chance = chance;
        return entry;
    }

    /**
     * The field names double as the JSON keys of each clan's object, and a category missing from
     * the file is left null.
     */
    public static class ClanRollConfig {
        public List<RollEntry> dojutsu;
        public List<RollEntry> element;
        public List<RollEntry> kkg;
        public List<RollEntry> bonusKkg;
    }

    /**
     * The chance is a weight in the running sum rather than a strict probability; only positive
     * values count.
     */
    public static class RollEntry {
        public String value;
        public double chance;
    }

    /**
     * A null field means nothing was rolled for that category.
     */
    public static class ClanRollResult {
        public String dojutsu;
        public String element;
        public String kkg;
        public String bonusKkg;
    }
}
