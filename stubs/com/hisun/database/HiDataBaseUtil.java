package com.hisun.database;

import com.hisun.exception.HiException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the hosting platform's database utility. It runs SQL over JDBC on the database
 * that the system property db.url names.
 */
public class HiDataBaseUtil {
	/* 每行一个 HashMap, 键为大写列名, 值为列的文本 */
	public List<HashMap<String, String>> execQuery(String sql) throws HiException {
		List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		try (Connection conn = DriverManager.getConnection(System.getProperty("db.url"));
				Statement st = conn.createStatement();
				ResultSet rs = st.executeQuery(sql)) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				HashMap<String, String> row = new HashMap<String, String>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					row.put(md.getColumnLabel(i).toUpperCase(), rs.getString(i));
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new HiException("查询失败:" + sql, e);
		}
		return rows;
	}
}
