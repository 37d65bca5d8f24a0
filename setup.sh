#!/usr/bin/env bash
# Installs (from Debian's packages, where missing) and starts what the program needs: MariaDB,
# configured as the code expects, with the user of src/main/resources/db.properties and the
# schema; CUPS with the cups-pdf queue as default printer where no printer is set up (and lpr,
# through which Java prints); Xvfb; pdftotext, with which the tests read the printed PDFs.
# With arguments, runs them afterwards, under Xvfb where there is no display:
#   bash setup.sh mvn -B test
set -euo pipefail
cd "$(dirname "$0")"

missing=()
for pkg in mariadb-server xvfb xauth cups cups-bsd printer-driver-cups-pdf fonts-dejavu-core poppler-utils; do
    dpkg -s "$pkg" >/dev/null 2>&1 || missing+=("$pkg")
done
if [ ${#missing[@]} -gt 0 ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${missing[@]}"
fi

# MariaDB: the code names both remote_Server and remote_server, and its inserts put '' and 'null'
# into number and date columns.
conf=/etc/mysql/mariadb.conf.d/99-renrilix.cnf
if [ ! -f "$conf" ]; then
    printf '[mysqld]\nlower_case_table_names=1\nsql_mode=NO_ENGINE_SUBSTITUTION\n' > "$conf"
    service mariadb stop >/dev/null 2>&1 || true
fi
if ! mysqladmin ping >/dev/null 2>&1; then
    service mariadb start
fi

setting() { sed -n "s/^$1=//p" src/main/resources/db.properties; }
db_user=$(setting user)
db_password=$(setting password)
db_name=$(setting url | sed 's|.*/||; s|?.*||')
if ! mysql -e "use $db_name" 2>/dev/null; then
    mysql < src/main/resources/schema.sql
fi
mysql -e "CREATE USER IF NOT EXISTS '$db_user'@'localhost' IDENTIFIED BY '$db_password';
          GRANT ALL ON $db_name.* TO '$db_user'@'localhost';
          GRANT ALL ON tms.* TO '$db_user'@'localhost';"

# Printer: the cups-pdf queue, whose prints land as PDF files in ~/PDF.
if ! lpstat -r 2>/dev/null | grep -q "is running"; then
    service cups start
    for i in $(seq 1 20); do lpstat -r | grep -q "is running" && break; sleep 0.5; done
fi
if ! lpstat -d 2>/dev/null | grep -q "system default destination:"; then
    lpadmin -p PDF -v cups-pdf:/ -E -P /usr/share/ppd/cups-pdf/CUPS-PDF_opt.ppd
    lpadmin -d PDF
fi

if [ $# -gt 0 ]; then
    if [ -z "${DISPLAY:-}" ]; then
        exec xvfb-run -a -s "-screen 0 1600x1000x24" "$@"
    fi
    exec "$@"
fi
