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
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps every player's data in one JSON file, keyed by world name, then player name. The file is
 * read once, when the manager is created, and written by save().
 */
public class PlayerDataManager {

    private static final String FILE_PATH = "config/naruto_origin_player_data.json";

    private Map<String, Map<String, PlayerData>> worlds = new LinkedHashMap<String, Map<String, PlayerData>>();

    /**
     * A missing or unreadable file starts with no player data.
     */
    public PlayerDataManager() {
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            return;
        }

        try (Reader reader = new FileReader(file)) {
            Type type = new TypeToken<LinkedHashMap<String, LinkedHashMap<String, PlayerData>>>() {}.getType();
            Map<String, Map<String, PlayerData>> loaded = new Gson().fromJson(reader, type);
            if (loaded != null) {
                worlds = loaded;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Null when the player has no data in that world.
     */
    public PlayerData getPlayerData(String playerName, String worldName) {
        Map<String, PlayerData> players = worlds.get(worldName);
        return players == null ? null : players.get(playerName);
    }

    public PlayerData getOrCreatePlayerData(String playerName, String worldName) {
        Map<String, PlayerData> players = worlds.get(worldName);
        if (players == null) {
            players = new LinkedHashMap<String, PlayerData>();
            worlds.put(worldName, players);
        }
        PlayerData data = players.get(playerName);
        if (data == null) {
            data = new PlayerData();
            players.put(playerName, data);
        }
        return data;
    }

    /**
     * Write failures are only printed, as in ClanOriginRollRegistry.
     */
    public void save() {
        File file = new File(FILE_PATH);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try (Writer writer = new FileWriter(file)) {
            gson.toJson(worlds, writer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
