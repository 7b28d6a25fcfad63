/*
 * Starts the whole application on in-memory H2 in MySQL mode with Druid's stat filter on. It
 * checks that a query with RowBounds is paged by the database and that the rewritten SQL appears
 * in the Druid console.
 */
package com.fc.platform;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.session.RowBounds;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@Import(PlatformConfiguration.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {"dbtype=mysql",
        "spring.datasource.url=jdbc:h2:mem:test;MODE=MySQL", "spring.datasource.filters=stat"})
class PlatformTest {

    @Mapper
    interface RangeMapper {
        @Select("SELECT X FROM SYSTEM_RANGE(1, 7) ORDER BY X")
        List<Long> find(RowBounds rowBounds);
    }

    @Autowired
    RangeMapper mapper;

    @Autowired
    TestRestTemplate rest;

    @Test
    void pagesInDatabaseAndShowsSqlInConsole() {
        // SYSTEM_RANGE(1, 7) yields 1 to 7, so skipping five rows and taking five leaves only 6
        // and 7.
        assertThat(mapper.find(new RowBounds(5, 5))).containsExactly(6L, 7L);
        // The stat filter records the SQL that was executed, so finding the MySQL-form "LIMIT 5,
        // 5" shows that the paging ran in the database rather than by skipping rows.
        assertThat(rest.getForObject("/druid/sql.json", String.class)).contains("LIMIT 5, 5");
    }
}
