package com.weltano.raybent.data;

import org.junit.Test;

public class DatabaseTest {
	@Test
	public void testUpsert(){
		// With two keys, category and lvlno form the WHERE clause, while boardno and the three
		// strings go into SET.
		UpsertQueryBuilder b = new UpsertQueryBuilder("Levels", 2);
		b.addInt("category", 2);
		b.addInt("lvlno", 1);
		b.addInt("boardno", 1);

		b.addString("author", "Test Subject");
		b.addString("title", "Test title");
		b.addString("message", "Test message");
		
		System.out.println(b.getQuery());
	}
}
