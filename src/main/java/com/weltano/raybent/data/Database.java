package com.weltano.raybent.data;

/**
 * Base class for the platform specific SQL databases.
 */
public abstract class Database {

	/**
	 * Database location on android, null until it is set.
	 */
	static public final String androidDatabaseLocation = null;
    /**
     * Shared instance slot for subclasses; nothing in this class ever assigns it.
     */
    protected static Database instance = null;
	public static String database_name = "parallax";
	protected static int version = 0;

	// 							------------------------
	//							|    Sqlite methods		|
	//							------------------------
	
    /*
     * Executes the given SQL query, and returns the Result 
     * of the executed SQL query.
     */
    abstract public Result query(String string);

	/**
	 * Executes the given SQL statement, which will effect the database.
	 * @param query
	 */
	abstract public void execute(String query);

	abstract public int executeUpdate(String query);
	
	// 							------------------------
	//							|    Android methods		|
	//							------------------------
	
	public void onUpgrade(){}
	/**
	 * Both lifecycle hooks do nothing here, so a subclass overrides only the ones it needs.
	 */
	public void onCreate(){}

	// 							------------------------
	//							|	Interface class		|
	//							------------------------
	
	/**
	 * The result of a query on the database. This interface defines what
	 * methods the implementation has. 
	 */
	public interface Result{
		/**
		 * Getters take the index from getColumnIndex, so column lookups by name go through it
		 * first.
		 */
		public int		getColumnIndex(String name);
		public String 	getString(int place);
		public int 	getInt(int place);
		public float	getFloat(int place);
		public String 	toString();
	    /**
	     * Move the cursor to the next row.
	     *
	     * @return whether the move succeeded.
	     */
		public boolean moveToNext();
		/**
		 * Reports whether the result holds no rows at all, independent of where the cursor stands.
		 */
		public boolean isEmpty();
	}
}
