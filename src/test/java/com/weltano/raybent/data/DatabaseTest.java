/*
 * Checks that a two-key UpsertQueryBuilder produces the expected INSERT OR IGNORE and UPDATE text,
 * and that runOn executes the two statements in that order.
 */
package com.weltano.raybent.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DatabaseTest {
	@Test
	public void testUpsert(){
		// With noKeys 2, category and lvlno form the WHERE clause and the four later columns go
		// into SET.
		UpsertQueryBuilder b = new UpsertQueryBuilder("Levels", 2);
		b.addInt("category", 2);
		b.addInt("lvlno", 1);
		b.addInt("boardno", 1);

		b.addString("author", "Test Subject");
		// The embedded quotes must come out doubled in both statements.
		b.addString("title", "Test \"title\"");
		b.addString("message", "Test message");
		
		String insert = "INSERT OR IGNORE INTO Levels (category, lvlno, boardno, author, title, message)"
				+ " VALUES (2, 1, 1, \"Test Subject\", \"Test \"\"title\"\"\", \"Test message\");";
		String update = "UPDATE Levels SET boardno=1, author=\"Test Subject\", title=\"Test \"\"title\"\"\","
				+ " message=\"Test message\" WHERE (category=2 AND lvlno=1);";
		assertEquals(insert + update, b.getQuery());
		
		// runOn executes the insert, then the update, on the database the platform hands in.
		final List<String> executed = new ArrayList<String>();
		// A stub Database records each executed statement.
		b.runOn(new Database() {
			public Result query(String string) { return null; }
			public void execute(String query) { executed.add(query); }
			public int executeUpdate(String query) { return 0; }
		});
		assertEquals(Arrays.asList(insert, update), executed);
	}
}
