/*
 * Abstract base for board cells: each block holds its position, direction, colour and immobility,
 * and a subclass supplies its four-letter identifier and how it changes a passing ray. makeBlock
 * turns an identifier plus attributes into a new block, and getSerial writes the line form that
 * Board saves. typeMap is what Board checks identifiers against when reading.
 */
package com.weltano.raybent.logic;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.Map;

public abstract class Block {
	/**
	 * Count of comma-separated fields a block line must have when Board reads it.
	 */
	public static final int argnos = 6;
	public static Map<String, Class<? extends Block>> typeMap = new HashMap<>();
	public static void register(String name, Class<? extends Block> clazz){
		typeMap.put(name, clazz);
	}
	
	
	public boolean immobile = false;
	public Position pos = null;
	public Direction dir = Direction.N;
	public Colour colour = Colour.WHITE;

	static {
		typeMap.put("mpty", EmptyBlock.class);
		typeMap.put("glss", GlassBlock.class);
		typeMap.put("goal", GoalBlock.class);
		typeMap.put("mirr", MirrorBlock.class);
		typeMap.put("opaq", OpaqueBlock.class);
		typeMap.put("prsm", PrismBlock.class);
		typeMap.put("srce", SourceBlock.class);
	}

	Block(){}
	
	/**
	 * Unlike create, stores the given values as they are, nulls included.
	 */
	public Block(Position pos, Direction dir, boolean immobile, Colour colour) {
		super();
		this.pos = pos;
		this.dir = dir;
		this.immobile = immobile;
		this.colour = colour;

	}
	
	/**
	 * A null orientation or colour falls back to N or WHITE.
	 */
	public void create(Direction orientation, boolean immobile, Colour colour){
		if(colour==null) colour = Colour.WHITE;
		if(orientation==null) orientation = Direction.N;
		this.dir = orientation;
		this.immobile = immobile;
		this.colour = colour;
	}
	
	
	public abstract String getIdentifier();
	
	/**
	 * Converts a block into a serial, to be saved to a file.
	 */
	public String getSerial() {
		char b = immobile ? '1' : '0';
		return getIdentifier()+","+dir.ordinal()+","+b+","+colour.rgbString();
	}


	protected void setPosition(Position pos)
	{
		this.pos = pos;
	}
	public void setOrientation(Direction dir)
	{
		this.dir = dir;
	}

	public abstract Ray effect(Ray ray);

	
	/**
	 * An unknown identifier makes the private overload return null, so create throws
	 * NullPointerException, which is rethrown as GdxRuntimeException naming the identifier.
	 */
	public static Block makeBlock(String string, Direction dir, boolean imm, Colour c) {
		Block block;
		try {
			 block = makeBlock(string);
			 block.create(dir,imm,c);
			return block;
		} catch (NullPointerException e) {
			throw new GdxRuntimeException("Illegal block type identifier: "+string);
		}
	}
	// returns null for an unknown identifier
	private static Block makeBlock(String string) {
		if(string.equals("mpty"))
		{			return new EmptyBlock();		}
		if(string.equals("glss"))
		{			return new GlassBlock();		}
		if(string.equals("goal"))
		{			return new GoalBlock();			}
		if(string.equals("mirr"))
		{			return new MirrorBlock();		}
		if(string.equals("opaq"))
		{			return new OpaqueBlock();		}
		if(string.equals("prsm"))
		{			return new PrismBlock();		}
		if(string.equals("srce"))
		{			return new SourceBlock();		}
		return null;
	}
	

	public void toggleImmobile() {
		immobile = !immobile;
	}
	public static Block makeDefaultBlock(String identifier) {
		return makeBlock(identifier, Direction.N, false, Colour.WHITE);
	}	

	public boolean toTint() {
	return false;
	}
	
	/**
	 * Combines colour, direction, immobility, position and identifier with the prime 3571; the
	 * boolean maps to 1231 or 1237.
	 */
	@Override
	public int hashCode() {
		final int prime = 3571;
		int result = 1;
		result = prime * result + (colour == null ? 0 : colour.hashCode());
		result = prime * result + (dir == null ? 0 : dir.hashCode());
		result = prime * result + (immobile ? 1231 : 1237);
		result = prime * result + (pos == null ? 0 : pos.hashCode());
		result = prime * result
				+ ((getIdentifier() == null) ? 0 : getIdentifier().hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Block other = (Block) obj;
		if (colour != other.colour)
			return false;
		if (dir != other.dir)
			return false;
		if (immobile != other.immobile)
			return false;
		if (pos == null) {
			if (other.pos != null)
				return false;
		} else if (!pos.equals(other.pos))
			return false;
		return true;
	}
	
}
