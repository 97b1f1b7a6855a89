// Stand-in for Minecraft (plain, not the game's code): a living entity with health, effects and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private float health;
    private final Map<Identifier, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected boolean fallFlying;

    public LivingEntity(String kind, float width, float height, float maxHealth, ServerLevel level) {
        super(kind, width, height, level);
        this.health = maxHealth;
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean isAlive() {
        return health > 0;
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Subtracts the amount as given and always returns true, without Minecraft's armor, effect
        // or invulnerability checks.
        health = Math.max(0, health - amount);
        return true;
    }

    /**
     * Landing after a fall of more than 3 blocks costs the blocks past 3 in health.
     */
    @Override
    public void setOnGround(boolean onGround) {
        if (onGround && !onGround() && fallDistance > 3) {
            health = Math.max(0, health - (float) (fallDistance - 3));
        }
        if (onGround) {
            fallDistance = 0;
            fallFlying = false;
        }
        super.setOnGround(onGround);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any same effect and always returns true; Minecraft merges with an existing
        // instance and can refuse effects.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(Identifier effect) {
        return effects.get(effect);
    }

    public boolean removeEffect(Identifier effect) {
        return effects.remove(effect) != null;
    }

    public Map<Identifier, MobEffectInstance> getActiveEffects() {
        return effects;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }
}
