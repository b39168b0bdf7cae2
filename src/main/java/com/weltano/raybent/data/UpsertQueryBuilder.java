/*
 * Builds an SQLite upsert as two statements: an INSERT OR IGNORE of every column, then an UPDATE
 * that sets the non-key columns on the row whose key columns match. Columns keep the order they
 * were added in, and the first noKeys of them are the key, so key columns must be added before the
 * others. getQuery joins both statements into one string, while runOn executes them one after the
 * other.
 */
package com.weltano.raybent.data;

import java.util.LinkedHashMap;

public class UpsertQueryBuilder extends SimpleQueryBuilder {

	private String table;
	/**
	 * How many leading columns form the WHERE clause; the single-key constructors keep 1 and add
	 * the key as the first column.
	 */
	private int noKeys = 1;
	/**
	 * Column name to SQL literal; adding a column again replaces its value but keeps its first
	 * position.
	 */
	private LinkedHashMap<String, String> cols = new LinkedHashMap<String, String>();
	
	public UpsertQueryBuilder(String table, String primaryKey, String pkValue) {
		super();
		this.table = table;
		this.addString(primaryKey, pkValue);
	}
	public UpsertQueryBuilder(String table, String primaryKey, int pkValue) {
		super();
		this.table = table;
		this.addInt(primaryKey, pkValue);
	}
	public UpsertQueryBuilder(String table, int noKeys) {
		this.table = table;
		this.noKeys = noKeys;
	}
	
	public void addString(String col, String value){
		// quotes inside the value are doubled so they stay part of the string
		add(col, "\""+(value == null ? null : value.replace("\"", "\"\""))+"\"");
	}
	public void addInt(String col, int value){
		add(col, value + "");
	}
	private void add(String col, String value){
		cols.put(col, value);
	}
	
	@Override
	public String getQuery() {
		String retval = "";
		retval += getInsertPart();
		retval += getUpdatePart();
		return retval;
	}
	public String getInsertPart(){
		String colsNames = "";
		String vals = "";
		int n = cols.keySet().size();
		int i = 1;
		for (String key : cols.keySet()) {
			colsNames += key;
			vals += cols.get(key);
			if(i<n){
				colsNames += ", ";
				vals += ", ";
			}
			i++;
		}
		return "INSERT OR IGNORE INTO " +table + " (" +colsNames +") VALUES ("+ vals + ");";
	}
	public String getUpdatePart(){
		String updates = "";
		String pkPart = "";
		int n = cols.keySet().size();
		int i = 1;
		// the first noKeys columns form the key, the rest are updated
		for (String key : cols.keySet()) {
			if(i<noKeys){
				pkPart += key+"="+cols.get(key) + " AND ";
			}
			else if(i==noKeys){
				pkPart += key+"="+cols.get(key);
			}
			else{
				updates += key+"="+cols.get(key);
				if(i<n){
					updates += ", ";
				}
			}
			i++;
		}		
		// Only key columns: nothing to update.
		if(updates.equals("")) return "";
		return "UPDATE " +table + " SET " + updates +" WHERE ("+ pkPart + ");";
	}

	@Override
	public Database.Result runOn(Database db) {
		db.execute(getInsertPart());
		String update = getUpdatePart();
		if(!update.equals("")) db.execute(update);
		return null; //no queries here
	}
}
