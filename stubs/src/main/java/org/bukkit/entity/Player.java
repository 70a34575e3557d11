// Bukkit API stand-in, not the real one: a player holds every permission when op.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    private boolean op;

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }
}
