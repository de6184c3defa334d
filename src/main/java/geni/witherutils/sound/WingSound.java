/*
 * Client-only looping sound for a player's wings that keeps its own position on the player and
 * records which players currently have one. The constructor puts each new instance into a shared
 * synchronized map keyed by the player's int id. The static playing method reads that map. On each
 * m_7788_ call the instance moves to the player and, once m_20096_ is true, removes its entry and
 * calls m_119609_.
 */
package geni.witherutils.sound;

import geni.witherutils.registry.SoundRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class WingSound extends AbstractTickableSoundInstance {

   /**
    * Keyed by the int from m_142049_; a second instance for the same player replaces the earlier
    * entry, and entries leave only through m_7788_.
    */
   private static final Map<Integer, WingSound> PLAYING_FOR = Collections.synchronizedMap(new HashMap<Integer, WingSound>());

   private final Player player;

   public WingSound(Player player) {
      super(SoundRegistry.WINGS_FLAP.get(), SoundSource.PLAYERS);
      this.player = player;
      this.f_119578_ = true;
      PLAYING_FOR.put(player.m_142049_(), this);
   }

   public static boolean playing(int id) {
      // Returns false when the id is absent, mapped to null, or when its instance reports m_7801_
      // as true.
      return PLAYING_FOR.containsKey(id) && PLAYING_FOR.get(id) != null && !PLAYING_FOR.get(id).m_7801_();
   }

   @Override
   public void m_7788_() {
      final Vec3 pos = player.m_20182_();
      this.f_119575_ = (float) pos.m_7096_();
      // The player's position components are copied into three inherited fields, with the second
      // one lowered by 10.
      this.f_119576_ = (float) pos.m_7098_() - 10;
      this.f_119577_ = (float) pos.m_7094_();
      // Stop the sound once the player has landed
      if (player.m_20096_()) {
         // Locking on the map itself keeps the remove and the m_119609_ call together against
         // other code synchronized on this map.
         synchronized (PLAYING_FOR) {
            PLAYING_FOR.remove(player.m_142049_());
            this.m_119609_();
         }
      }
   }
}
