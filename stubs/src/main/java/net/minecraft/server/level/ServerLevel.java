// Stand-in for Minecraft (plain, not the game's code): the one level: game time, entities, and the
// sounds, particles and dropped items since they were last shown.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class ServerLevel {
    private long gameTime;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> dropped = new ArrayList<>();
    public final Map<String, Integer> sounds = new LinkedHashMap<>();
    public final Map<String, Integer> particles = new LinkedHashMap<>();
    public final Map<String, Integer> clientParticles = new LinkedHashMap<>();

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
        entities.forEach(entity -> entity.tickCount++);
    }

    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.merge(sound.location().toString(), 1, Integer::sum);
    }

    /**
     * Returns the requested count, unlike Minecraft, which returns how many players the particles
     * were sent to.
     */
    public int sendParticles(Identifier type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type.toString(), count, Integer::sum);
        return count;
    }

    /**
     * Tallied here, though on Minecraft's server level this call shows nothing.
     */
    public void addParticle(Identifier type, double x, double y, double z, double vx, double vy, double vz) {
        clientParticles.merge(type.toString(), 1, Integer::sum);
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }
}
