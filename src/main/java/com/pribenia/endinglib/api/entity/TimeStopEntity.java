/*
 * Contract for entities updated through an owner and level, with optional partial-tick smoothing.
 */
package com.pribenia.endinglib.api.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public interface TimeStopEntity {
    void updateSkill(LivingEntity owner, Level pLevel);

    default boolean smoothPartialTicks() {
        return false;
    }
}
