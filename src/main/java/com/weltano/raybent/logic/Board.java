package com.weltano.raybent.logic;

import com.badlogic.gdx.utils.ObjectMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Grid of blocks indexed [x][y], plus rays traced from the source blocks; ray results stay cached
 * until invalidate.
 */
public class Board 
{
	/**
	 * displayRaysValid is only ever true while raysValid is true; invalidate clears both.
	 */
	private boolean raysValid   = false;
	private boolean displayRaysValid = false;
	private int width = 0, height = 0;

	private Block[][] blocks;
	private List<Ray> rayRoots = new ArrayList<Ray>();
	private List<Ray> rayEnds = new ArrayList<Ray>();
	private List<SourceBlock> sourceblocks = new ArrayList<SourceBlock>();
	private List<GoalBlock> goalblocks = new ArrayList<GoalBlock>();
	
	/**
	 * The mixed ray colour per position and direction, cached until the
	 * board is invalidated.
	 */
	private ObjectMap<OrientedPos, RayMix> displayRays = null;
	
	/**
	 * Mixes the rays into one entry per position and direction.
	 * While the cached map is still valid it is returned instead.
	 * @return
	 */
	public ObjectMap<OrientedPos, RayMix> colourMixRays(){
		// Checked before drawRays runs, because drawRays sets raysValid and would hide that the
		// mix is stale.
		if(!raysValid) displayRaysValid = false;
		else if(displayRaysValid && displayRays != null){return displayRays;}
		// Recomputes rays only after an invalidate; otherwise the cached roots are reused.
		drawRays();
		displayRays = new ObjectMap<OrientedPos, RayMix>();
		for (Ray root : rayRoots) {
			for (Ray ray : root.asList()) {
				OrientedPos op = new OrientedPos(ray.pos, ray.dir);
				if(displayRays.containsKey(op)){
					displayRays.get(op).mix(ray.colour, ray.dir);
				}else
				{
					displayRays.put(op, new RayMix(ray.colour, ray.dir));
				}
			}
		}
		displayRaysValid = true;
		return displayRays;
	}
	

	/**
	 * Reading from file and initially loading the board.
	 * 
	 * @param reader the reader for the file
	 * @throws IOException 
	 */
	public Board(BufferedReader reader) throws IOException {
		try{
			loadFromFile(reader);
		}catch(IOException e){
			// The reader is closed only when loading fails; on success the caller still owns it.
			reader.close(); throw new IOException();
		}
	}
	
	/**
	 * Creates an empty board, e.g. for the Level Editor.
	 * The created board is filled with EmptyBlocks
	 * @param width
	 * @param height
	 */
	public Board(int width, int height) {
		this.width = width;
		this.height = height;
		Position pos;
		// Indexed [x][y], so the outer dimension is the width.
		blocks = new Block [width][height];
		
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pos = new Position(x,y);
				// set also invalidates the ray cache and gives the block its position.
				this.set(pos, new EmptyBlock());
			}
		}
	}

	
	/**
	 * Used to indicate that the board has been modified, so the rays
	 * have to be recalculated.
	 */
	public void invalidate() {
		raysValid   = false;
		displayRaysValid = false;
	}


	/**
	 * Rebuilds the source and goal block lists and clears the ray lists.
	 */
	private void reinstantiate() {
		// Rebuilt from the grid so blocks placed or moved since loading are counted; the old sizes
		// only seed the capacity.
		sourceblocks  = new ArrayList<SourceBlock >(sourceblocks.size());
		goalblocks    = new ArrayList<GoalBlock   >(goalblocks  .size());
		Block active  = null;
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				active = get(i,j);
				if(active instanceof SourceBlock ){ sourceblocks.add((SourceBlock )active); }
				else if(active instanceof GoalBlock  ){ goalblocks  .add((GoalBlock  )active); }
			}
		}
		// Cleared before rayStart refills them, so old rays never carry over.
		rayRoots = new ArrayList<Ray>();rayEnds = new ArrayList<Ray>();
	}

	
	/**
	 * Recalculates the rays if the board has changed.
	 * @return the root rays
	 */
	public List<Ray> drawRays() {
		if (raysValid) {
			return rayRoots;
		}
		// Order matters: sources are collected before rays start, and roots must exist before they
		// grow.
		reinstantiate();
		rayStart();
		growRays();
		raysValid = true;
		return rayRoots;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * This function returns true if all the goalblocks are colored with the
	 * colors coming from the sourceblocks.
	 *
	 * @return whether the level has been finished
	 */
	public boolean satisfied() {
		if (!raysValid)
			drawRays();
		HashMap<Position, Colour> founds = new HashMap<Position, Colour>();
		Colour last = null;
		List<Ray> rayEndCopy = new ArrayList<Ray>(rayEnds);
		for (Ray ray : rayEndCopy) { //mix the colours of all rays ending on the same position
			last = founds.get(ray.pos);
			if (last == null)
				last = Colour.BLACK;
			founds.put(ray.pos, Colour.mix(ray.colour, last));
		}

		boolean retval = true;
		// A board without goal blocks counts as satisfied.
		for (GoalBlock goal : goalblocks) {
			if(!goal.colour.equals(founds.get(goal.pos))){
				retval = false; break;
			}
		}
		return retval;
	}

	
	/**
	 * This swaps the blocks at pos1 and pos2 if these blocks are:
	 * 1. adjacent to eachother. 2. In the board's bounds. 3. Mobile.
	 * and if one of them is empty.
	 *
	 * @param pos1
	 *            is the first position
	 * @param pos2
	 *            is the second position
	 * @return whether the 2 blocks have been slid
	 */
	public boolean slideTile(Position pos1, Position pos2) {
		// set already updates each block's position and the ray cache; the swap needs both cells
		// written before either block moves.
		if (canSlideTile(pos1, pos2)) { 
			Block b1 = get(pos1);
			Block b2 = get(pos2);
			set(pos1, b2);
			set(pos2, b1);
			b2.setPosition(pos1);
			b1.setPosition(pos2);
			invalidate();
			return true;
		}
		return false;
	}

	public boolean canSlideTile(Position pos1, Position pos2) {
		// Out-of-bounds positions return false before get, which would otherwise index outside the
		// array.
		if (in(pos1) && in(pos2)) {
			Block b1 = get(pos1);
			Block b2 = get(pos2);
			if (!(b1 instanceof EmptyBlock || b2 instanceof EmptyBlock)) { //one of the blocks must be empty
				return false;
			}

			if (Position.adjacent(pos1, pos2) && in(pos1) && in(pos2)
					&& !b1.immobile && !b2.immobile) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks whether the position is inside the board.
	 *
	 * @param pos
	 *            is the position that might be in the board
	 * @return whether the position is inside the board
	 */
	public boolean in(Position pos) {
		// Upper bounds are exclusive: valid x runs from 0 to width-1.
		if (pos.x >= 0 && pos.x < width && pos.y >= 0 && pos.y < height) {
			return true;
		}
		return false;
	}

	/**
	 * Starts the rays from all the source blocks.
	 */
	private void rayStart() {
		for (SourceBlock sblock : sourceblocks) {
			rayRoots.addAll(sblock.start());
		}
	}
	/*
	 * Follows a ray until it leaves the board or loops, and returns the last ray.
	 */
	private Ray growRay(Ray ray) {
		// Stops when the ray leaves the board, effect returns null, or quickLooping reports a
		// loop; the last ray reached is the one returned.
		boolean looping = false;
		Ray prevray = null;
		while (ray != null && !looping) {
			looping = ray.quickLooping();
			prevray = ray;
			if (in(ray.pos)) {
				ray = get(ray.pos).effect(ray);
			} else
				ray = null;
		}
		return prevray;
	}
	
	
	
	/**
	 * Makes rays grow through the board and records where each of them ends.
	 */
	private void growRays() {
		List<Ray> rayRootsCopy = new ArrayList<Ray>(rayRoots);
		for (Ray ray : rayRootsCopy) {
			// rayEnds gets one entry per root, in root order.
			rayEnds.add(growRay(ray));
		}
		
	}

	/**
	 * Each call invalidates the ray cache. pos must lie inside the board, since no bounds check is
	 * made.
	 */
	public void set(Position pos, Block block) {
		invalidate();
		block.setPosition(pos);
		blocks[pos.x][pos.y] = block;
	}

	public Block get(Position pos) {
		// No bounds check; positions outside the board throw ArrayIndexOutOfBoundsException.
		return blocks[pos.x][pos.y];
	}

	public Block get(int x,int y) {
		return blocks[x][y];
	}

	// ===( LAYOUT/SAVING/LOADING )====


	/**
	 * Loads a board from file.
	 * Empty lines and lines containing a # are skipped.
	 * 
	 * @param reader
	 */
	private void loadFromFile(BufferedReader reader) throws IOException {
		// Starts empty so the loop reads up to the first line that is neither blank nor contains a
		// #, which holds width,height.
		String curr = "";
		try {
			while (curr.equals("") || curr.contains("#")) curr = reader.readLine();

			// Example: "3,2" gives width 3 and height 2, then six block lines follow.
			String[] dimensions = curr.split(",");
			width = Integer.parseInt(dimensions[0]);
			height = Integer.parseInt(dimensions[1]);
			blocks = new Block[width][height];
			invalidate();

			Position pos = null;

			// Blocks are read row by row with x varying fastest, the order saveToFile writes them.
			for (int j = 0; j < height; j++) {
				for (int i = 0; i < width; i++) {
					pos = new Position(i, j);
					curr = reader.readLine();
					while (curr.equals("") || curr.contains("#")) curr = reader.readLine();
					readBlockInto(curr, pos);

					// Filled here as well, though drawRays rebuilds both lists from the grid.
					if(get(pos) instanceof      SourceBlock){sourceblocks.add((SourceBlock)blocks[i][j]);}
					if(get(pos) instanceof GoalBlock){goalblocks.add((GoalBlock)blocks[i][j]);}
				}
			}

		} catch (IndexOutOfBoundsException | NullPointerException e) {
			// A header with fewer than two values, or a file that ends early (readLine gives null),
			// ends up here as an IOException.
			throw new IOException("Possible size missmatch in file.");
		}

	}

	public void readBlockInto(String string, Position pos) {
		//format: type,direction,immobile followed by three colour flags
		String[] parts = string.split(",");
		
		// Accepts only exactly six parts with a known type code; anything else throws
		// RuntimeException.
		if (  parts.length == Block.argnos
		&& Block.typeMap.containsKey(parts[0])){
			boolean[] bools = new boolean[4];

			// Parts 2 to 5 must each be 0 or 1: the immobile flag, then the three colour flags in
			// file order. Example: "mirr,1,0,1,0,0" is mobile with only the first colour flag set.
			for (int i = 0; i < 4; i++) {
				if (parts[i + 2].equals("0")) bools[i] = false;
				else if (parts[i + 2].equals("1")) bools[i] = true;
				else throw new RuntimeException("Now, now... "
				+ "You wouldnt' be trying to hack our levels now would you?");
			}
			
			Block block = Block.makeBlock(parts[0],
					Direction.fromString(parts[1]),
					bools[0], Colour.getColour(bools[1], bools[2], bools[3]));
			
			set(pos, block);
		} else throw new RuntimeException("The specified file didn't make any sense."+
				" You wouldn't be hacking now would you?");
	}

	public String saveToString() throws IOException {
		StringWriter s = new StringWriter();
		BufferedWriter writer = new BufferedWriter(s);
		saveToFile(writer);
		writer.flush();
		return s.toString();
	}
	
	/**
	 * Writes the board to the writer, in format: width,height, 
	 * then each block and their attributes as specified in the blocks themselves.
	 * @param writer A BufferedWriter that is used to write to a file.
	 * Lines are separated by "\n".
	 */
	public void saveToFile(BufferedWriter  writer ) throws IOException{
		// The header has no spaces, e.g. "3,2" for a 3 by 2 board.
		writer.write(width+","+height);writer.write("\n");
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				writer.write(get(i,j).getSerial());
				writer.write("\n");
			}
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Board other = (Board) obj;
		// Only the grids are compared, cell by cell with Block.equals; cached rays and the block
		// lists don't affect equality.
		if (!Arrays.deepEquals(blocks, other.blocks))
			return false;
		return true;
	}


	/**
	 * Like saveToString, but prints the stack trace instead of throwing.
	 */
	public String getStringRepr() {
		StringWriter s = new StringWriter();
		BufferedWriter writer = new BufferedWriter(s);
		try {
			saveToFile(writer);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s.toString();
	}
	
	
}
