/*
 * Builds the chat screen for picking and claiming an origin. displayOriginSelection takes a string
 * array that describes one rolled origin. It prints a gold-framed block with one line for each
 * field that is not its "none" placeholder, colours dojutsu and element by value, and ends with a
 * green [Claim] text; clicking that text runs /claimOrigin with the caller's index.
 * claimOriginWithCommands confirms the claim in chat, then uses a short-lived Timer to queue
 * /resetMe and then /makeMeAShinobi onto the server thread, both executed as that player. No state
 * is kept between calls.
 */
package com.alsavia.narutoorigin.coremod;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public class ChatOrigin {

    // Display origin selection options in chat with a clickable claim button
    public static void displayOriginSelection(
            EntityPlayerMP player,
            MinecraftServer server,
            String[] simulationResult,
            int index
    ) {
        // Indexes 0 to 7 are read unconditionally, so the array must hold at least eight entries,
        // and each must be non-null because every one is later tested with equals or isEmpty.
        String clan = simulationResult[0];
        String dojutsu = simulationResult[1];
        String element = simulationResult[2];
        String kkg = simulationResult[3];
        String taijutsu = simulationResult[4];
        String medic = simulationResult[5];
        String tailedBeast = simulationResult[6];
        String senjutsu = simulationResult[7];
        // Positions 8 and 9 are optional, and when absent their placeholder text is substituted so
        // the checks further down hide the line; for example an eight-element array shows neither
        // Bonus KKG nor Summoning Contract.
        String bonusKkg = simulationResult.length > 8 ? simulationResult[8] : "no Bonus KKG";
        String contract = simulationResult.length > 9 ? simulationResult[9] : "no Contract";

        // Display origin details
        player.func_145747_a(
                new TextComponentString(TextFormatting.GOLD + "---- Origin Selection ----")
        );

        // Each field is hidden only when it equals its own placeholder exactly; the comparison is
        // case-sensitive, so "No Clan" would still be printed as a clan.
        if (!clan.equals("no Clan")) {
            player.func_145747_a(
                    new TextComponentString(TextFormatting.YELLOW + "Clan: " + TextFormatting.WHITE + clan)
            );
        }
        if (!dojutsu.equals("no Dojutsu")) {
            ITextComponent dojutsuText = new TextComponentString("Dojutsu: ");
            // Dojutsu names must match exactly to get a special colour; any other value, such as
            // "sharingan" in lower case, takes the default branch and shows in white.
            switch (dojutsu) {
                case "Sharingan":
                    dojutsuText.func_150257_a(
                            new TextComponentString(TextFormatting.RED + dojutsu)
                    );
                    break;
                case "Byakugan":
                    dojutsuText.func_150257_a(
                            new TextComponentString(
                                    TextFormatting.WHITE + "" + TextFormatting.BOLD + dojutsu
                            )
                    );
                    break;
                case "Rinnegan":
                    dojutsuText.func_150257_a(
                            new TextComponentString(TextFormatting.DARK_PURPLE + dojutsu)
                    );
                    break;
                default:
                    dojutsuText.func_150257_a(
                            new TextComponentString(TextFormatting.WHITE + dojutsu)
                    );
            }
            player.func_145747_a(dojutsuText);
        }

        if (!element.equals("no Element")) {
            ITextComponent elementText = new TextComponentString("Element: ");
            // Elements are matched case-insensitively but shown with their original casing, e.g.
            // "FIRE" is drawn red and reads "FIRE".
            switch (element.toLowerCase()) {
                case "fire":
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.RED + element)
                    );
                    break;
                case "wind":
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.GREEN + element)
                    );
                    break;
                case "lightning":
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.YELLOW + element)
                    );
                    break;
                case "earth":
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.GOLD + element)
                    );
                    break;
                case "water":
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.BLUE + element)
                    );
                    break;
                default:
                    elementText.func_150257_a(
                            new TextComponentString(TextFormatting.WHITE + element)
                    );
            }
            player.func_145747_a(elementText);
        }

        if (!kkg.equals("no KKG")) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.YELLOW + "KKG: " + TextFormatting.WHITE + kkg
                    )
            );
        }
        if (!bonusKkg.equals("no Bonus KKG")) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.YELLOW + "Bonus KKG: " + TextFormatting.WHITE + bonusKkg
                    )
            );
        }
        // Taijutsu and tailed beast use an empty string, not a placeholder word, to mean none, so
        // a value like "no Taijutsu" would be printed.
        if (!taijutsu.isEmpty()) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.YELLOW + "Taijutsu: " + TextFormatting.WHITE + taijutsu
                    )
            );
        }
        if (!medic.equals("no Medic")) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.YELLOW + "Medic: " + TextFormatting.WHITE + medic
                    )
            );
        }
        if (!tailedBeast.isEmpty()) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.YELLOW + "Tailed Beast: " + TextFormatting.WHITE + tailedBeast
                    )
            );
        }
        if (!senjutsu.equals("no Senjutsu")) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.DARK_GREEN + "Senjutsu: " + TextFormatting.WHITE + senjutsu
                    )
            );
        }
        if (!contract.equals("no Contract")) {
            player.func_145747_a(
                    new TextComponentString(
                            TextFormatting.AQUA + "Summoning Contract: " + TextFormatting.WHITE + contract
                    )
            );
        }

        player.func_145747_a(
                new TextComponentString(
                        TextFormatting.GOLD + "----------------------------"
                )
        );

        // Create the claim button
        ITextComponent claimButton = new TextComponentString(TextFormatting.GREEN + "[Claim]");
        // The click event makes the client send "/claimOrigin " followed by the index as the
        // player, e.g. index 2 gives "/claimOrigin 2"; the index is the only link between this
        // button and the offer shown above it.
        claimButton
                .func_150256_b()
                .func_150241_a(
                        new ClickEvent(
                                ClickEvent.Action.RUN_COMMAND,
                                "/claimOrigin " + index
                        )
                );
        claimButton
                .func_150256_b()
                .func_150209_a(
                        new HoverEvent(
                                HoverEvent.Action.SHOW_TEXT,
                                new TextComponentString("Click to Claim your Origin")
                        )
                );

        // Send the claim button as a message
        ITextComponent claimMessage = new TextComponentString(TextFormatting.GREEN + " ");
        // The button is attached as a child of a one-space line, so the click and hover behaviour
        // sit on the button's own style and cover the "[Claim]" text.
        claimMessage.func_150257_a(claimButton);
        player.func_145747_a(claimMessage);
    }

    /**
     * Returns as soon as both tasks are scheduled, so the caller sees the confirmation sent while
     * /resetMe and /makeMeAShinobi have not yet run.
     */
    public static void claimOriginWithCommands(
            final MinecraftServer server,
            final EntityPlayerMP player,
            String[] claimData,
            int index
    ) {
        // Notify the player about the claimed origin
        claimOrigin(player, claimData);

        // Schedule and execute the /resetMe command
        final Timer timer = new Timer();
        // Timer delays are in milliseconds (100 ms, then 200 ms). Both tasks run on this Timer's
        // single background thread, one after the other, and hand their command to the server
        // thread, which runs it in its next tick.
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The hand-off goes into the server's task queue in order, so the reset is
                        // executed before the later /makeMeAShinobi task, with the player as
                        // command sender.
                        server.func_152344_a(() -> server.func_71187_D().func_71556_a(player, "/resetMe"));
                    }
                },
                100
        );

        // Schedule and execute the /makeMeAShinobi command
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        server.func_152344_a(() -> server.func_71187_D().func_71556_a(player, "/makeMeAShinobi"));
                        // The last task ends the Timer's thread.
                        timer.cancel();
                    }
                },
                200
        );
    }

    /**
     * Sends one green line naming the clan; it reads claimData with the same layout and fallbacks
     * as displayOriginSelection, so claimData needs at least eight entries.
     */
    private static void claimOrigin(EntityPlayerMP player, String[] claimData) {
        // Extracting data from the claimData array
        String clan = claimData[0];
        String dojutsu = claimData[1];
        String element = claimData[2];
        String kkg = claimData[3];
        String taijutsu = claimData[4];
        String medic = claimData[5];
        String tailedBeast = claimData[6];
        String senjutsu = claimData[7];
        String bonusKkg = claimData.length > 8 ? claimData[8] : "no Bonus KKG";
        String contract = claimData.length > 9 ? claimData[9] : "no Contract";

        // Notify the player about the selection
        player.func_145747_a(
                new TextComponentString(
                        TextFormatting.GREEN + "You have claimed the origin: " + clan
                )
        );
    }
}
