/*
 * Keeps one home per player UUID in saved data attached to the overworld, saved through a codec
 * that maps UUID strings to position, rotation and dimension name. Callers fetch the shared
 * instance with get, which loads or creates it; setHome replaces any earlier home and flags the
 * data for saving.
 */
package com.garvatro;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Persists home locations inside the overworld's data storage so they survive restarts.
 */
public class HomeStorage extends SavedData {
    /**
     * The dimension is held as an identifier string and becomes a level key only when dimensionKey
     * is called.
     */
    public record HomeData(double x, double y, double z, float yaw, float pitch, String dimension) {
        public static final Codec<HomeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.DOUBLE.fieldOf("x").forGetter(HomeData::x),
                Codec.DOUBLE.fieldOf("y").forGetter(HomeData::y),
                Codec.DOUBLE.fieldOf("z").forGetter(HomeData::z),
                Codec.FLOAT.fieldOf("yaw").forGetter(HomeData::yaw),
                Codec.FLOAT.fieldOf("pitch").forGetter(HomeData::pitch),
                Codec.STRING.fieldOf("dimension").forGetter(HomeData::dimension)
        ).apply(instance, HomeData::new));

        public ResourceKey<Level> dimensionKey() {
            return ResourceKey.create(Registries.DIMENSION, Identifier.parse(dimension));
        }
    }

    private static final Codec<Map<UUID, HomeData>> HOMES_CODEC = Codec.unboundedMap(UUIDUtil.STRING_CODEC, HomeData.CODEC);

    /**
     * With nothing saved, the no-argument constructor makes an empty store; otherwise the codec
     * decodes the map into a new store.
     */
    public static final SavedDataType<HomeStorage> TYPE = new SavedDataType<>(Identifier.fromNamespaceAndPath("sethome", "homes"),
            HomeStorage::new,
            HOMES_CODEC.xmap(HomeStorage::new, storage -> storage.homes),
            null);

    private final Map<UUID, HomeData> homes;

    private HomeStorage() {
        this.homes = new HashMap<>();
    }

    private HomeStorage(Map<UUID, HomeData> homes) {
        // Copies into a HashMap so later puts change this store's own map.
        this.homes = new HashMap<>(homes);
    }

    public void setHome(UUID player, HomeData data) {
        homes.put(player, data);
        // Without this flag the change is not written on the next save.
        setDirty();
    }

    public HomeData getHome(UUID player) {
        // Null when the player has never set a home.
        return homes.get(player);
    }

    public static HomeStorage get(MinecraftServer server) {
        // Always the overworld, so all dimensions share one home table.
        ServerLevel overworld = server.getLevel(Level.OVERWORLD);
        return overworld.getDataStorage().computeIfAbsent(TYPE);
    }
}
