package com.weltano.raybent.solver;

import com.weltano.raybent.logic.Board;
import com.weltano.raybent.logic.Position;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents a tile switch on a board.
 * 
 * Moves can be organised as a tree. Each move has a parent move (making a tree
 * rooted by a "root move" with null instance variables) and may also have child
 * moves.
 * 
 */
public class Move {
	// A null-Move is short for root move
	public final Position pos1, pos2; // the positions swapped
	public final int moveNo; // 0 for root move
	private final Move parent;
	private List<Move> children;
	private long waitTime = 20;

	public Move(Position pos1, Position pos2, Move parent) {
		this.children = new ArrayList<Move>();
		this.pos1 = pos1;
		this.pos2 = pos2;
		this.parent = parent;
		// Requires a non-null parent. moveNo is the depth: one more than the parent's, so a direct
		// child of the root is 1.
		this.moveNo = parent.moveNo + 1;

	}

	public void addChild(Move move) {
		this.children.add(move);
	}

	/**
	 * Initialises a root move (a "nullMove")
	 */
	public Move() {
		this.children = new ArrayList<Move>();
		this.pos1 = null;
		this.pos2 = null;
		this.moveNo = 0;
		this.parent = null;
	}

	public boolean isRoot() {
		// The root is recognised by moveNo 0 alone, and only the no-argument constructor produces
		// that.
		if (this.moveNo == 0) return true;
		return false;
	}

	public boolean isLeaf() {
		return this.children.isEmpty();
	}

	/**
	 * Playbacks all moves between this move and the root and this move itself
	 * once on the given board.
	 * 
	 * @param board
	 *            the board this move is to be played on
	 */
	public void doAllOn(Board board) {
		Move curr;
		List<Move> moves = new LinkedList<Move>();
		// Walks up to the root, inserting each move at the front, so playback runs root first and
		// this move last.
		for (curr = this; curr != null; curr = curr.parent) {
			moves.add(0, curr);
		}
		System.out.println("Depth: " + (moves.size() - 1));
		for (Move move : moves) {
			move.doOn(board);
		}
	}

	/**
	 * Undoes all moves between this move and the root and this move itself once
	 * on the given board, reverting it to the state when this move has not been
	 * played.
	 * 
	 * @param board
	 *            the board this move is to be undone on
	 */
	public void undoAllOn(Board board) {
		// Undoes by repeating each slide from this move back to the root, newest first. This holds
		// only while a repeated slideTile(pos1, pos2) restores the board.
		for (Move curr = this; curr != null; curr = curr.parent) {
			curr.doOn(board);
		}
	}

	public void doOn(Board board) {
		if (this.pos1 != null && this.pos2 != null) {
			board.slideTile(pos1, pos2);
		}
		// If null, do nothing: it is the root move
	}

	/**
	 * Slides the tile between pos1 and pos2 once on the given board
	 * 
	 * @param board
	 *            the board on which the move is the be undone
	 */
	public void undoOn(Board board) {
		if (this.pos1 != null && this.pos2 != null) {
			board.slideTile(pos1, pos2);
		}
		// If null, do nothing: it is the root move
	}

	public Collection<? extends Move> getChildren() {
		return this.children;
	}

	/**
	 * Two moves correspond when the boards they lead to have equal hashCode values.
	 */
	public boolean correspondsTo(Move other, Board board) {
		if (this.getCompletionHash(board) == other.getCompletionHash(board)) return true;
		return false;
	}

	/**
	 * Returns a hash code of the given board when all moves between and
	 * including this one are played
	 * 
	 * @param board
	 *            the board on which the move is the be undone
	 * @return a hash code of the given board when all moves between this one
	 *         and root are played
	 */
	public int getCompletionHash(Board board) {
		// The board must be in its root state. It is left as found only because undoAllOn reverses
		// doAllOn.
		this.doAllOn(board);
		int thisHash = board.hashCode();
		this.undoAllOn(board);
		return thisHash;
	}

	@Override
	public String toString() {
		return "Move [pos1=" + pos1 + ", pos2=" + pos2 + "]";
	}
}
