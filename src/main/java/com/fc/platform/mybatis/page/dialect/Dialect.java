package com.fc.platform.mybatis.page.dialect;

public abstract class Dialect {

    public enum Type {
        MYSQL,
        ORACLE,
        SQLSERVER,
        DB2
    }

    /**
     * 将sql拼接为分页语句
     */
    public abstract String spellPageSql(String originSql, int offset, int limit);

    /**
     * 计算总数
     */
    public String getCountSql(String originSql) {
        // Wraps the original query as an aliased derived table, which some databases require.
        return "SELECT COUNT(0) FROM (" + originSql + ") TEMP";
    }

}
