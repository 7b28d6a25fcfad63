/*
 * Builds database-specific paging SQL and count SQL by wrapping a query string. The of method maps
 * a dbtype name to one of four types.
 */
package com.fc.platform.mybatis.page.dialect;

public abstract class Dialect {

    public enum Type {
        MYSQL,
        ORACLE,
        SQLSERVER,
        DB2
    }

    // 按dbtype取方言, 未知类型抛出异常
    public static Dialect of(String sqlType) {
        // Matching ignores case, so "mysql" gives MYSQL; an unknown name makes valueOf throw
        // IllegalArgumentException.
        Type type = Type.valueOf(sqlType.toUpperCase());
        return new Dialect() {
            // With offset 20 and limit 10, MYSQL appends " LIMIT 20, 10"; the other three types
            // append " OFFSET 20 ROWS FETCH NEXT 10 ROWS ONLY".
            @Override
            public String spellPageSql(String originSql, int offset, int limit) {
                // 其余为SQL:2008写法
                return type == Type.MYSQL ? originSql + " LIMIT " + offset + ", " + limit
                        : originSql + " OFFSET " + offset + " ROWS FETCH NEXT " + limit + " ROWS ONLY";
            }
        };
    }

    /**
     * 将sql拼接为分页语句
     */
    public abstract String spellPageSql(String originSql, int offset, int limit);

    /**
     * 计算总数
     */
    public String getCountSql(String originSql) {
        return "SELECT COUNT(0) FROM (" + originSql + ") TEMP";
    }

}
