package com.weltano.raybent.solver;

import com.weltano.raybent.logic.Board;
import com.weltano.raybent.logic.Direction;
import com.weltano.raybent.logic.EmptyBlock;
import com.weltano.raybent.logic.Position;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Solves a given puzzle
 * 
 */
public class Solver {
	private Move root;
	private Board board;

	public Solver(Board board) {
		this.board = board;
		this.root = new Move();
	}

	/**
	 * Breadth-first search: nodes are taken from the front and children are appended at the back.
	 * Returns null, with the board as it was, once the list is empty and no slides satisfy it.
	 */
	public Move solve() {
		int moveNo = 0;
		Set<String> visited = new HashSet<String>();
		List<Move> nodes = new LinkedList<Move>();
		nodes.add(this.root);

		Move curr = null;
		String hash = "";
		while (!nodes.isEmpty()) {
			System.out.print("Move: " + (moveNo++) + " | ");
			curr = nodes.remove(0);
			curr.doAllOn(board);
			// Is this board our goal?
			if (board.satisfied()) return curr;
			// Positions already seen are still tested for the goal above, but their children are
			// not expanded again.
			hash = board.getStringRepr();
			// If we have not visited this position before,
			// we can simply expand
			if (!visited.contains(hash)) {
				visited.add(hash);
				// Expand the node; i.e. add its children
				// to the moves to be considered
				expandNode(curr);
				nodes.addAll(curr.getChildren());
			}
			// Restores the root board so the next node can be replayed from the start.
			curr.undoAllOn(board);
		}
		return null;
	}

	public void expandNode(Move node) {
		Position pos = null, newPos = null;
		Move currMove = null;
		// Add all possible slides to the open set
		for (int i = 0; i < board.getWidth(); i++) {
			for (int j = 0; j < board.getHeight(); j++) {
				pos = new Position(i, j);
				// For each orthogonal neighbourhood of the cell
				for (Direction dir : Direction.values()) {
					newPos = Position.getAdjacent(pos, dir);
					if (!board.canSlideTile(pos, newPos)) continue;
					// Only slide a non-empty neighbour into an empty cell
					if (!(board.get(pos) instanceof EmptyBlock)
							|| (board.get(newPos) instanceof EmptyBlock)) continue;
					currMove = new Move(pos, newPos, node);
					node.addChild(currMove);

				}
			}
		}
	}
}
