/*
 * Unlike Forge, game time passes only when tick is called, and each action posts its events under
 * the server's lock on the calling thread.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.narutomod.PlayerTracker;

/**
 * Stand-in for the Forge game server: loads a mod class the way Forge does, lets players log in and
 * runs what the game would (commands, ticks, milk, respawn, battle XP, relog, dimension change).
 * Its main method is the console example named in the README.
 */
public class ConsoleServer {
    public final MinecraftServer server = new MinecraftServer();
    private final WorldServer world = new WorldServer(new WorldInfo("world"));
    private final Object mod;

    /**
     * Starts a new game: an empty event bus, then the mod's pre-init, init and server starting.
     */
    public ConsoleServer(Class<?> modClass) throws ReflectiveOperationException {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        // Forge's bus has no such reset; it is needed here because EVENT_BUS is static and would
        // keep listeners from an earlier game.
        MinecraftForge.EVENT_BUS.clear();
        FMLCommonHandler.instance().setMinecraftServerInstance(server);
        mod = modClass.getConstructor().newInstance();
        fire(new FMLPreInitializationEvent());
        fire(new FMLInitializationEvent());
        fire(new FMLServerStartingEvent(server));
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    public void stop() throws ReflectiveOperationException {
        fire(new FMLServerStoppingEvent());
    }

    public EntityPlayerMP login(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        relog(player);
        return player;
    }

    /**
     * Logs the player out when online, then in.
     */
    public void relog(EntityPlayerMP player) {
        // The same player object is added again, where Minecraft builds a new player entity on
        // each login.
        synchronized (server) {
            if (server.func_184103_al().func_181057_v().remove(player)) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
            }
            server.func_184103_al().func_181057_v().add(player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        }
    }

    public int command(EntityPlayerMP player, String line) {
        return server.func_71187_D().func_71556_a(player, line);
    }

    /**
     * Runs server ticks: first the tasks handed to the server thread, then each player's tick, in
     * which effects count down and expire, inside the server tick.
     */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            synchronized (server) {
                // Queued tasks run before the START event here, whereas Minecraft fires START
                // first and only then drains its task queue.
                server.runScheduledTasks();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
                for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                    player.func_70071_h_();
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                }
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            }
        }
    }

    public void milk(EntityPlayerMP player) {
        synchronized (server) {
            // Every effect is cleared, while Forge's milk bucket cures only the effects that list
            // milk as a curative item.
            player.func_70674_bp();
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(Items.field_151117_aB)));
        }
    }

    public void respawn(EntityPlayerMP player) {
        synchronized (server) {
            // The same entity is revived in place, where Minecraft replaces the player with a new
            // entity on respawn.
            player.func_70674_bp();
            player.field_70128_L = false;
            player.func_70606_j(player.func_110138_aP());
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        }
    }

    public void changeDimension(EntityPlayerMP player) {
        synchronized (server) {
            // Only the event is posted; the player does not move to another world.
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
        }
    }

    /**
     * A chat component as plain text, formatting codes left out, with each click command beside it.
     */
    public static String plain(ITextComponent component) {
        StringBuilder builder = new StringBuilder(component.func_150260_c().replaceAll("\u00a7.", ""));
        appendClicks(component, builder);
        return builder.toString();
    }

    private static void appendClicks(ITextComponent component, StringBuilder builder) {
        if (component.func_150256_b().func_150235_h() != null) {
            builder.append("  (click: ").append(component.func_150256_b().func_150235_h().func_150668_b()).append(')');
        }
        for (ITextComponent sibling : component.func_150253_a()) {
            appendClicks(sibling, builder);
        }
    }

    /**
     * Usage: ConsoleServer modClass [playerName]; then one command or action per line.
     */
    public static void main(String[] args) throws Exception {
        ConsoleServer game = new ConsoleServer(Class.forName(args[0]));
        EntityPlayerMP player = game.login(args.length > 1 ? args[1] : "Naruto");
        player.chatListener = component -> System.out.println("[chat] " + plain(component));
        System.out.println(player.func_70005_c_() + " joined. Type /rollOrigin, /claimOrigin <index>, /resetMe,"
                + " /makeMeAShinobi, tick N, milk, respawn, xp N, relog, dim, status or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "tick":
                    // A real server runs 20 ticks a second.
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        game.tick(1);
                        Thread.sleep(50);
                    }
                    break;
                case "milk":
                    game.milk(player);
                    break;
                case "respawn":
                    game.respawn(player);
                    break;
                case "xp":
                    PlayerTracker.addBattleXp(player, Double.parseDouble(words[1]));
                    break;
                case "relog":
                    game.relog(player);
                    break;
                case "dim":
                    game.changeDimension(player);
                    break;
                case "status":
                    System.out.println("health " + player.func_110143_aJ() + "/" + player.func_110138_aP()
                            + ", battle XP " + PlayerTracker.getBattleXp(player));
                    for (PotionEffect effect : player.func_70651_bq()) {
                        System.out.println("  " + effect.func_188419_a().func_76393_a() + " amplifier "
                                + effect.func_76458_c() + ", " + effect.func_76459_b() + " ticks left");
                    }
                    break;
                default:
                    if (line.startsWith("/")) {
                        game.command(player, line);
                    } else if (!line.trim().isEmpty()) {
                        System.out.println("unknown: " + line);
                    }
            }
        }
        game.stop();
        System.exit(0);
    }
}
